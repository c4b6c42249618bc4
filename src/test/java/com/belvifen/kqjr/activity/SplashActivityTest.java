/*
 * Tests the launch path. SplashActivity contacts the stub server (an activation call, a splash
 * image URL, an online string, the push token and the gesture pattern) and then routes to
 * GuideActivity, MainActivity or GestureLoginActivity. setUp clears the cache and logs out every
 * user, because that state is shared between tests in the process. settle waits for server work
 * without advancing the looper clock, so the splash countdown cannot fire early; route then lets
 * the countdown run and returns the screen the splash started.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.config.OnLineStringKey;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.service.KQJRService;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.CacheUtil;
import com.belvifen.kqjr.utils.OnLineStringUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.symenix.xinrencaifu.R;
import com.umeng.message.UmengRegistrar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ApiServer api;

    @Before
    public void setUp() {
        api = Servers.startApi();
        // the cache and the user table outlive a test in this process: start as a fresh install
        CacheUtil.getInstance(app).clear();
        // The loop repeats until no logged-in user remains, rather than exiting a single user.
        while (UserUtil.isLogined()) {
            UserUtil.exitLoginedUser();
        }
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void firstRunActivatesOnceLoadsSplashAndConfigThenGuideOpensMain() {
        // The service start is recorded on the application shadow before any activity exists, so
        // it comes from application start-up.
        assertEquals(KQJRService.class.getName(), shadowOf((Application) app).getNextStartedService().getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // settle is used here so that the splash does not route away before the activation, the
        // splash image URL and the online string have all arrived.
        settle(() -> api.getActivationCount() == 1 && CacheUtil.getInstance(app).getAsString(SplashActivity.TAG) != null
                && OnLineStringUtil.getString(app, OnLineStringKey.Android_insurance) != null);
        Intent next = route(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(api.getUrl() + "/img/splash.png", CacheUtil.getInstance(app).getAsString(SplashActivity.TAG));
        assertEquals("资金由银行存管 · 风险保障金全额保障", OnLineStringUtil.getString(app, OnLineStringKey.Android_insurance));

        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pages = guide.findViewById(R.id.viewPager);
        // The last of the four pages is shown, and any page image that has a click listener is
        // clicked, which should open MainActivity.
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(3);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i).findViewById(R.id.imageView);
            if (page.hasOnClickListeners()) {
                page.performClick();
            }
        }
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // the next launch of this version: no guide, no second activation
        next = route(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, api.getActivationCount());
    }

    @Test
    public void loggedInUserSendsPushTokenAndGoesToGestureLoginWhileAGestureIsSet() {
        String phone = "13900000101";
        Table_user user = Servers.logIn(api, phone);
        // The phone is stored in the "user" preferences, where the push-token step looks for it.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("phone", phone).commit();
        Servers.post(api, "/openapi/pattern/set", "userId", user.getUserId(), "access_token", user.getAccess_token(),
                "pattern", "01258");
        // Storing the current version code under the guide key makes the splash skip the guide.
        CacheUtil.getInstance(app).put(GuideActivity.TAG_Guide, "" + ApkInfoUtil.getAppVersionCode(app));

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The test waits until the pattern has been saved locally and the push token has reached
        // the stub for this phone.
        settle(() -> "01258".equals(gesture()) && api.getDeviceToken(phone) != null);
        assertEquals(GestureLoginActivity.class.getName(), route(splash).getComponent().getClassName());
        assertEquals(UmengRegistrar.getRegistrationId(app), api.getDeviceToken(phone));
        // An empty registration id would also match an empty stored token, so it is checked to be
        // non-empty.
        assertFalse(UmengRegistrar.getRegistrationId(app).isEmpty());

        // the gesture was deleted elsewhere: the next launch forgets it and opens the main screen
        Servers.post(api, "/openapi/pattern/delete", "userId", user.getUserId(), "access_token", user.getAccess_token());
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Once the server no longer has the pattern, the local gesture value becomes empty.
        settle(() -> gesture().isEmpty());
        assertEquals(MainActivity.class.getName(), route(splash).getComponent().getClassName());
    }

    private String gesture() {
        return app.getSharedPreferences("Gusturesetting", Context.MODE_PRIVATE).getString("gesturePwd", "");
    }

    /** Lets the splash count down and returns the screen it opened; the splash is finished. */
    private static Intent route(Activity splash) {
        Servers.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Runs what is due on the main looper, without moving its clock (the countdown), until done. */
    private static void settle(BooleanSupplier done) {
        // The limit is twenty seconds of wall-clock time; the 20 ms sleep gives the background
        // HTTP threads time to deliver their replies.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle() runs only the tasks that are due now, so a delayed countdown step stays
            // queued.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into an assertion failure, so the test fails instead of
                // ending silently.
                throw new AssertionError(e);
            }
        }
    }
}

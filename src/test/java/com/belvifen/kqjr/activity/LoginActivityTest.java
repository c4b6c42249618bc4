/*
 * Exercises password login on LoginActivity and AccountLoginActivity, quick login by SMS code, and
 * an AccountLoginActivity that keeps working after being recreated, each test against its own
 * ApiServer. Quick login of an unknown phone goes through SetPassWordActivity before the user
 * counts as logged in. Screens are driven by typing into fields and tapping. tap first advances
 * the main looper clock past the screens' double-tap guard. tapUntilToast clears recorded toasts,
 * taps, then idles until the expected toast appears, so each step waits on the server's answer,
 * not a fixed delay. Logins counts the login events posted on the default EventBus.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.event.UserLoginedEvent;
import com.belvifen.kqjr.utils.UserUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.ApiServer;

/** Password login (LoginActivity, AccountLoginActivity) and quick login by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A fresh server per test, since JUnit creates a new instance for every test method.
     */
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void passwordLoginShowsTheCodesMessagesThenLogsIn() {
        String phone = "13800002001";
        // Registering first makes the phone a known account, so the wrong password, and later the
        // right one, are checked against it.
        Servers.register(api, phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View ok = login.findViewById(R.id.accountloginactivity_ok);

        type(login, R.id.accountlogonactivity_phone, phone);
        type(login, R.id.accountlogonactivity_password, "wrong12345");
        tapUntilToast(ok, "账号或密码输入错误,请重新输入!");
        // An unknown phone with a valid password gets the need_register message, and no user is
        // logged in afterwards.
        type(login, R.id.accountlogonactivity_phone, "13800002999");
        type(login, R.id.accountlogonactivity_password, Servers.PASSWORD);
        tapUntilToast(ok, login.getString(R.string.need_register));
        assertFalse(UserUtil.isLogined());

        type(login, R.id.accountlogonactivity_phone, phone);
        // Subscribed only just before the successful tap, so a count of 1 means this login posted
        // exactly one event.
        Logins logins = new Logins();
        EventBus.getDefault().register(logins);
        tapUntilToast(ok, "登录成功");
        assertEquals(1, logins.count);
        assertEquals(phone, UserUtil.getLoginedUser().getPhone());
        assertEquals(phone, login.getSharedPreferences("user", Context.MODE_PRIVATE).getString("phone", null));
        // the gesture settings keep a digest of the password for their check, not the password
        assertEquals(PassWordSettingActivity.passwordDigest(Servers.PASSWORD),
                login.getSharedPreferences("Gusturesetting", Context.MODE_PRIVATE).getString("ANDROID_VERSION", null));
        // the first login offers the gesture lock
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nowsetgesture).performClick();
        // The gesture dialog's set-now button starts AddGestureActivity; reading logined with
        // default 1 and expecting 0 shows the extra was actually set.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AddGestureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("logined", 1));
    }

    @Test
    public void accountLoginPageLogsInAndFinishes() {
        String phone = "13800002002";
        Servers.register(api, phone);
        AccountLoginActivity screen = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        // The password fields live in the default fragment, so they are looked up from its root
        // view.
        View page = screen.getDefaultLoginFragment().getView();
        type(page, R.id.accountlogonactivity_phone, phone);
        type(page, R.id.accountlogonactivity_password, Servers.PASSWORD);
        tapUntilToast(page.findViewById(R.id.accountloginactivity_ok), "登录成功");
        // A successful login finishes the account screen as well as logging the user in.
        assertTrue(screen.isFinishing());
        assertEquals(phone, UserUtil.getLoginedUser().getPhone());
    }

    @Test
    public void quickLoginOfUnknownPhoneSetsPasswordRegistersAndLogsIn() {
        String phone = "13800002003";
        AccountLoginActivity screen = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        // Switches the screen to its quick-login fragment, whose fields are then read from that
        // fragment's view.
        tap(screen.findViewById(R.id.textView_quick_logon));
        View page = screen.getQuickLoginFragment().getView();
        type(page, R.id.quicklogonactivity_phone, phone);
        // The send-success toast means the server now holds a code for this phone, which the next
        // line reads.
        tapUntilToast(page.findViewById(R.id.btn_quick_logonactivity_get_code), "发送成功");
        type(page, R.id.quickloginactivity_code, api.getSmsCode(phone));
        tap(page.findViewById(R.id.quickloginactivity_ok));
        // The next screen opens only after the server answers, so the test waits for a started
        // activity before checking which one it is.
        Servers.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetPassWordActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is passed on, so SetPassWordActivity receives whatever extras quick
        // login put in it.
        SetPassWordActivity set = Robolectric.buildActivity(SetPassWordActivity.class, next).setup().get();
        type(set, R.id.setpwdactivity_password, "newpass123");
        // The confirmation differs by one character, which must give the not-the-same message and
        // keep the screen open.
        type(set, R.id.setpwdactivity_password_again, "newpass12");
        tapUntilToast(set.findViewById(R.id.setpwdactivity_ok), set.getString(R.string.setpasswordactivity_password_not_the_same));
        type(set, R.id.setpwdactivity_password_again, "newpass123");
        tapUntilToast(set.findViewById(R.id.setpwdactivity_ok), set.getString(R.string.set_password_ok));
        assertTrue(set.isFinishing());
        assertEquals(phone, UserUtil.getLoginedUser().getPhone());
        // Sends the new password straight to the server's check endpoint, outside any screen.
        Servers.post(api, "/api/user/check", "phone", phone, "password", "newpass123");

        // a registered phone logs straight in with its SMS code
        UserUtil.exitLoginedUser();
        AccountLoginActivity again = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        tap(again.findViewById(R.id.textView_quick_logon));
        page = again.getQuickLoginFragment().getView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the first countdown runs out
        type(page, R.id.quicklogonactivity_phone, phone);
        tapUntilToast(page.findViewById(R.id.btn_quick_logonactivity_get_code), "发送成功");
        type(page, R.id.quickloginactivity_code, api.getSmsCode(phone));
        tapUntilToast(page.findViewById(R.id.quickloginactivity_ok), "登录成功");
        assertTrue(again.isFinishing());
        assertEquals(phone, UserUtil.getLoginedUser().getPhone());
        // the countdown runs out (TimeCountUtil keeps a running one by tag, beyond this test)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void recreatedLoginScreenKeepsItsPagesWorking() {
        String phone = "13800002004";
        Servers.register(api, phone);
        // recreate() destroys and rebuilds the activity with its saved state, so the pages used
        // below are the restored fragments.
        AccountLoginActivity screen = Robolectric.buildActivity(AccountLoginActivity.class).setup().recreate().get();
        type(screen, R.id.accountlogonactivity_phone, phone);
        tap(screen.findViewById(R.id.textView_quick_logon));
        // The phone typed on the password page shows up on the quick page after switching.
        assertEquals(phone, ((TextView) screen.findViewById(R.id.quicklogonactivity_phone)).getText().toString());
        type(screen, R.id.accountlogonactivity_password, Servers.PASSWORD);
        tapUntilToast(screen.findViewById(R.id.accountloginactivity_ok), "登录成功");
        assertTrue(screen.isFinishing());
    }

    /** The URI the image view was last told to show (Fresco fetches nothing under Robolectric). */
    static String shownUri(SimpleDraweeView view) {
        // Matches the text after uri= up to a comma, closing brace or whitespace in the
        // controller's string form, and fails if there is none; for example, text containing
        // uri=abc} gives abc.
        Matcher uri = Pattern.compile("uri=([^,}\\s]+)").matcher(String.valueOf(view.getController()));
        assertTrue(uri.find());
        return uri.group(1);
    }

    /** Counts the UserLoginedEvents the login posts. */
    public static class Logins {
        int count;

        @Subscribe
        public void on(UserLoginedEvent event) {
            count++;
        }
    }

    /**
     * Two overloads, so a field can be filled from an activity or from a fragment's root view.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** A person's tap: a moment after the last one, so the screens' double-tap guard lets it through. */
    static void tap(View view) {
        // Advancing the main looper clock by 1.1 s also runs any tasks that come due; the
        // assertion requires that a click listener handled the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(view.performClick());
    }

    static void tapUntilToast(View view, String toast) {
        // Cleared first so that a toast from an earlier step, such as a previous success, cannot
        // end the wait early.
        ShadowToast.reset();
        tap(view);
        Servers.idleUntil(() -> ShadowToast.showedToast(toast));
    }
}

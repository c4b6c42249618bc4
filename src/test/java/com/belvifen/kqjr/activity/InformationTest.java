/*
 * Checks the information screens against a local API server: the activity centre list with its
 * image and link, the about-us rows and contact actions, and the insurance text on the home page.
 * Screens are opened through Robolectric, and each started intent is taken with next. shown from
 * CouponTest joins the visible text, and the dialog helper from FeedBackActivityTest finds the
 * contact dialog. later advances the main looper by a second between taps on the contact rows.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.CouponTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.config.OnLineStringKey;
import com.belvifen.kqjr.http.H5Address;
import com.belvifen.kqjr.utils.OnLineStringUtil;
import com.belvifen.kqjr.widget.InsuranceView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void activityCentreShowsTheActivitiesAndATapOpensOne() {
        ActivityCenterActivity screen = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
        RecyclerView list = ((SuperRecyclerView) screen.findViewById(R.id.sp_recycler)).getRecyclerView();
        // The list shows two activities, each a title followed by a yyyy-MM-dd date.
        Servers.idleUntil(() -> list.getChildCount() == 2);
        assertTrue(shown(list), shown(list).matches("新手注册送红包\\|\\d{4}-\\d\\d-\\d\\d\\|邀请好友赚奖励\\|\\d{4}-\\d\\d-\\d\\d\\|"));
        SimpleDraweeView image = list.getChildAt(1).findViewById(R.id.sp_draweeView); // Fresco fetches nothing here: the request
        // The controller's description is searched for the image URL built from the server's
        // address.
        assertTrue(image.getController().toString().contains(api.getUrl() + "/img/activity_invite.png"));
        list.getChildAt(1).performClick();
        // Tapping the second row opens the page whose URL is built from the server's address.
        assertEquals(api.getUrl() + "/invite/index.html", next(screen).getStringExtra("url"));
    }

    @Test
    public void aboutUsOpensItsPagesAndTheContactsDialAndCopy() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Rows and H5Address URLs are paired by index, and each tap must start WebActivity with
        // that url extra.
        int[] rows = {R.id.layout_about_kanqian, R.id.layout_about_group, R.id.layout_about_company, R.id.layout_about_safe};
        List<String> pages = Arrays.asList(H5Address.getIntroduce(), H5Address.getFoundteam(), H5Address.getQuality(), H5Address.getInsurance());
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            Intent page = next(about);
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages.get(i), page.getStringExtra("url"));
        }
        about.findViewById(R.id.layout_call_us).performClick();
        ClientServiceActivity contacts = Robolectric.buildActivity(ClientServiceActivity.class, next(about)).setup().get();

        contacts.findViewById(R.id.textView_phone).performClick();
        View dialog = FeedBackActivityTest.dialog(contacts);
        assertEquals("0000-00000000", ((TextView) dialog.findViewById(R.id.textView_title)).getText().toString());
        dialog.findViewById(R.id.button_left).performClick(); // 取消
        // Cancelling starts nothing.
        assertNull(shadowOf(contacts).getNextStartedActivity());
        later();
        contacts.findViewById(R.id.textView_phone).performClick();
        FeedBackActivityTest.dialog(contacts).findViewById(R.id.button_right).performClick(); // 呼叫
        Intent dial = next(contacts);
        // Action and data are compared as one string, so a mismatch shows both.
        assertEquals(Intent.ACTION_DIAL + " tel:000000000000", dial.getAction() + " " + dial.getData());

        ClipboardManager clipboard = (ClipboardManager) contacts.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each row copies its own text to the clipboard; the loop ends on the weibo row, which
        // sets the final value.
        for (int id : new int[]{R.id.textView_wechat, R.id.textView_wei_bo}) {
            later();
            contacts.findViewById(id).performClick();
            assertEquals(((TextView) contacts.findViewById(id)).getText(), clipboard.getText().toString());
            assertEquals("复制成功，可以发给朋友们了。", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("example_weibo", clipboard.getText().toString());
    }

    @Test
    public void homePageShowsTheInsuranceTextSavedAtStartAndItOpensItsPage() {
        Context app = RuntimeEnvironment.getApplication();
        // The splash screen saves the online strings, and MainActivity is opened only after the
        // insurance key has been saved.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Servers.idleUntil(() -> OnLineStringUtil.getString(app, OnLineStringKey.Android_insurance) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView info = main.findViewById(R.id.textView_info);
        assertEquals("资金由银行存管 · 风险保障金全额保障", info.getText().toString());
        ((InsuranceView) info.getParent()).performClick();
        Intent page = next(main);
        // The home page may start other screens first, so intents are taken until the WebActivity
        // one turns up.
        while (!WebActivity.class.getName().equals(page.getComponent().getClassName())) {
            page = next(main);
        }
        assertEquals(api.getUrl() + "/notice/insurance.html", page.getStringExtra("url"));
    }

    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A second later: the rows share one listener that ignores taps within a second of the last. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

/*
 * Tests for recharging. One test goes from the My tab of MainActivity to PreRechargeActivity, then
 * to a WebActivity whose URL the test fetches itself, and then checks that the tab and the purse
 * show the new balance. The other test drives PreRechargeActivity's checks: the prompt shown
 * without a bound card, empty input, the five-yuan minimum and the two-decimal limit. Each test
 * has its own stub server and shares the helpers of PurseTest.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.PurseTest.await;
import static com.belvifen.kqjr.activity.PurseTest.quiet;
import static com.belvifen.kqjr.activity.PurseTest.start;
import static com.belvifen.kqjr.activity.PurseTest.text;
import static com.belvifen.kqjr.activity.PurseTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.db.Table_user;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Recharge from the My tab through the payment page, and the rules PreRechargeActivity checks. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void rechargeFromMyTabCreditsTheBalance() {
        PurseTest.userWithCard(api, "13800002001", 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.button_group)).getChildAt(3).performClick();
        await(() -> text(main, R.id.purseremain).equals("0.00"));

        main.findViewById(R.id.tv_chongzhi).performClick();
        // peekNextStartedActivity does not consume the started intent, so getNextStartedActivity
        // on the next line still returns it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent toRecharge = shadowOf(main).getNextStartedActivity();
        assertEquals(PreRechargeActivity.class.getName(), toRecharge.getComponent().getClassName());
        PreRechargeActivity recharge = start(PreRechargeActivity.class, toRecharge);
        // "尾号3445" is made from the last four digits of the card number that bindCard registers.
        await(() -> quiet() && text(recharge, R.id.bankcardweihao).equals("尾号3445"));
        type(recharge, R.id.precharge_et, "100.5");
        recharge.findViewById(R.id.precharge_bt).performClick();
        Intent web = shadowOf(recharge).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The recharge page finishes itself as soon as it hands over to the web page.
        assertTrue(recharge.isFinishing());
        // Fetching the web page's URL from the stub is what credits the 100.5 yuan; the balance
        // checks below depend on this request.
        assertTrue(Servers.get(web.getStringExtra("url")).contains("已充值 100.5 元"));

        // Pausing and resuming MainActivity makes it load purseremain again, where 100.5 now shows
        // as "100.50".
        controller.pause().resume();
        await(() -> text(main, R.id.purseremain).equals("100.50"));
        MyPurseActivity purse = start(MyPurseActivity.class, new Intent());
        await(() -> text(purse, R.id.totalmoney).equals("100.5"));
    }

    @Test
    public void rechargeNeedsABoundCardAndAtLeastFiveYuan() {
        Table_user user = Servers.logIn(api, "13800002002");
        PreRechargeActivity recharge = start(PreRechargeActivity.class, new Intent().putExtra("attestation", 1));
        // This user has logged in but never bound a card, so the tail-number label reads "还未绑定过".
        await(() -> quiet() && text(recharge, R.id.bankcardweihao).equals("还未绑定过"));
        type(recharge, R.id.precharge_et, "100");
        recharge.findViewById(R.id.precharge_bt).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还未进行过实名认证,是否前去认证?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper must run the positive button's work before a started activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BindCardActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());

        PurseTest.bindCard(api, user);
        // A new activity is built after binding so that it loads the card state that now exists.
        PreRechargeActivity bound = start(PreRechargeActivity.class, new Intent().putExtra("attestation", 1));
        await(PurseTest::quiet);
        bound.findViewById(R.id.precharge_bt).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(bound, R.id.precharge_et, ".");
        bound.findViewById(R.id.precharge_bt).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(bound, R.id.precharge_et, "4.99");
        bound.findViewById(R.id.precharge_bt).performClick();
        assertEquals("单笔充值金额不得低于5元", ShadowToast.getTextOfLatestToast());
        type(bound, R.id.precharge_et, "5.001");
        bound.findViewById(R.id.precharge_bt).performClick();
        assertEquals("请按正确规范输入充值金额", ShadowToast.getTextOfLatestToast());
        type(bound, R.id.precharge_et, "5");
        bound.findViewById(R.id.precharge_bt).performClick();
        assertTrue(shadowOf(bound).getNextStartedActivity().getStringExtra("url")
                .endsWith("/api/recharge?interfaceType=3&amount=500&mobile=13800002002"));
    }
}

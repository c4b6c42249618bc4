/*
 * These Robolectric tests cover withdrawal: the My tab's withdraw button, the amount checks and
 * fee on PreWithdrawlActivity, and the record, record detail, web page and success screens. Each
 * test runs against an API server that the test instance starts and that stop() ends. The first
 * test follows the whole path: an authorization prompt, the authorization page, then a second tap
 * that opens the withdraw screen. It ends by reading back the amount the server recorded. The
 * second test sets the screen's extras itself to step through each validation message in turn. The
 * third test seeds two applications through the API and then walks the list and detail screens.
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

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.android.baselibrary.AbsActivity;
import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.db.Table_user;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ApiServer;

/** Withdrawal from the My tab, its checks and fee, and the withdrawal record screens. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server; stop()
     * closes it after the test.
     */
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    /**
     * Reads the message of the most recent AlertDialog, so it must be called after the dialog has
     * been shown.
     */
    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Idling the main looper after the positive click lets work posted by the click handler run
     * before the next assertion, such as starting an activity or sending a request.
     */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withdrawFromMyTabAfterAuthorizing() {
        // The user has a bound card and a balance of 500, which the My tab shows as "500.00".
        Table_user user = PurseTest.userWithCard(api, "13800003001", 500);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.button_group)).getChildAt(3).performClick();
        await(() -> quiet() && text(main, R.id.purseremain).equals("500.00"));

        // The user has not yet authorized, so the first tap shows a confirmation dialog instead of
        // opening the withdraw screen.
        main.findViewById(R.id.tv_tixian).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("您尚未进行相应的授权,是否现在前去授权?", dialogMessage());
        confirm();
        // Confirming starts an activity whose "url" extra points to the authorization page.
        // Fetching that page must return the success text before the second tap can reach the
        // withdraw screen.
        assertTrue(Servers.get(shadowOf(main).getNextStartedActivity().getStringExtra("url")).contains("授权成功"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tap after the page, not a double tap
        main.findViewById(R.id.tv_tixian).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The intent the main screen started is built by hand, because Robolectric does not launch
        // started activities on its own.
        PreWithdrawlActivity withdraw = start(PreWithdrawlActivity.class, shadowOf(main).getNextStartedActivity());
        // The card's last four digits arrive with the loaded data, so waiting for "尾号3445" means
        // the balance and count fields are also filled.
        await(() -> quiet() && text(withdraw, R.id.bankcardweihao).equals("尾号3445"));
        assertEquals("500.00", text(withdraw, R.id.prewithdrawl_tv));
        assertEquals("3", text(withdraw, R.id.remainingWithdrawals));
        // The amount field keeps at most two decimals, so "100.125" is left as "100.12".
        type(withdraw, R.id.precharge_et, "100.125");
        assertEquals("100.12", text(withdraw, R.id.precharge_et));
        withdraw.findViewById(R.id.prewithdrawl_bt).performClick();
        // Submitting first shows the amount and the fee in a dialog; nothing is sent until the
        // dialog is confirmed.
        assertEquals("本次提现金额:100.12元,提现手续费:0元.", dialogMessage());
        confirm();
        await(withdraw::isFinishing);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        // The server stores amounts in cents: 100.12 yuan is recorded as 10012.
        assertEquals(10012, Servers.post(api, "/openapi/withdrawal/list", "userId", user.getUserId())
                .getJSONObject("userWithdrawalVOPage").getJSONArray("content").getJSONObject(0).getIntValue("amount"));
    }

    @Test
    public void withdrawalChecksBalanceRemainingCountAndFee() {
        PurseTest.userWithCard(api, "13800003002", 50);
        // The extras stand in for what the screen would otherwise load. canUseAmount is in cents,
        // so 5000 is a balance of 50.00. remainingWithdrawals 0 triggers the count check.
        Intent intent = new Intent().putExtra("canUseAmount", 5000).putExtra("remainingWithdrawals", 0);
        PreWithdrawlActivity none = start(PreWithdrawlActivity.class, intent);
        type(none, R.id.precharge_et, "10");
        none.findViewById(R.id.prewithdrawl_bt).performClick();
        // With zero withdrawals left, the count check shows a dialog even though a valid amount
        // was typed.
        assertEquals("您今日的提现次数已用尽,无法进行提现操作!", dialogMessage());

        // putExtra changes the same intent, so this screen gets the same balance with 2
        // withdrawals left.
        PreWithdrawlActivity withdraw = start(PreWithdrawlActivity.class, intent.putExtra("remainingWithdrawals", 2));
        await(PurseTest::quiet);
        withdraw.findViewById(R.id.prewithdrawl_bt).performClick();
        // Submitting an empty field shows a toast, not a dialog.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // A lone "." is completed to "0.", so the field never starts with a decimal point.
        type(withdraw, R.id.precharge_et, ".");
        assertEquals("0.", text(withdraw, R.id.precharge_et));
        type(withdraw, R.id.precharge_et, "0");
        withdraw.findViewById(R.id.prewithdrawl_bt).performClick();
        assertEquals("提现金额不能为0元", ShadowToast.getTextOfLatestToast());
        // 50.01 yuan is above the 5000-cent balance by one cent, which is the smallest amount that
        // gets rejected.
        type(withdraw, R.id.precharge_et, "50.01");
        withdraw.findViewById(R.id.prewithdrawl_bt).performClick();
        assertEquals("提现金额不能超过现有余额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.precharge_et, "50");
        withdraw.findViewById(R.id.prewithdrawl_bt).performClick();
        // At exactly the balance the checks pass. This confirmation shows "50.0" with one decimal
        // and a fee of 3, unlike the "100.12" and fee 0 in the first test.
        assertEquals("本次提现金额:50.0元,提现手续费:3元.", dialogMessage());
    }

    @Test
    public void recordsListOpensTheDetailWithItsStatusText() {
        Table_user user = PurseTest.userWithCard(api, "13800003003", 100);
        // Amounts are sent in cents: "2550" is 25.50 yuan and "1000" is 10.00 yuan.
        Servers.post(api, "/openapi/withdrawal/apply", "userId", user.getUserId(), "amount", "2550");
        Servers.post(api, "/openapi/withdrawal/apply", "userId", user.getUserId(), "amount", "1000");
        WithdrawRecordActivity records = start(WithdrawRecordActivity.class, new Intent());
        RecyclerView list = records.findViewById(R.id.sp_recycler1);
        // text() reads the first status view it finds, which is in the first row.
        await(() -> list.getChildCount() == 2);
        assertEquals("待审批", text(records, R.id.status));
        // Child 1 holds the earlier 25.50 application and child 0 the later 10.00 one, so the list
        // shows the newest first. The click starts the detail screen with the record as JSON.
        list.getChildAt(1).performClick();
        Intent toDetail = shadowOf(records).getNextStartedActivity();
        WithdrawRecordDetailActivity detail = start(WithdrawRecordDetailActivity.class, toDetail);
        assertEquals("25.50", text(detail, R.id.amount));
        // The detail screen shows the holder's name masked.
        assertEquals("张*明", text(detail, R.id.name));
        assertEquals("3445", text(detail, R.id.bankcardnumber));
        assertEquals("中国工商银行", text(detail, R.id.bankname));
        assertEquals("0元", text(detail, R.id.serviceamount));
        assertEquals("待审批", text(detail, R.id.status));
        list.getChildAt(0).performClick();
        WithdrawRecordDetailActivity second = start(WithdrawRecordDetailActivity.class, shadowOf(records).getNextStartedActivity());
        assertEquals("10.00", text(second, R.id.amount));
        assertEquals("3元", text(second, R.id.serviceamount));

        // The status codes are checked by reusing the first record's JSON with only its status
        // changed. Statuses 1 to 4 map in order to the four texts.
        JSONObject record = JSONObject.parseObject(toDetail.getStringExtra(AbsActivity.KEY_JSON_DATA));
        String[] texts = {"处理中", "审批拒绝", "提现成功", "提现失败"};
        for (int status = 1; status <= 4; status++) {
            record.put("status", status);
            WithdrawRecordDetailActivity other = start(WithdrawRecordDetailActivity.class,
                    new Intent().putExtra(AbsActivity.KEY_JSON_DATA, record.toJSONString()));
            assertEquals(texts[status - 1], text(other, R.id.status));
        }

        // The web screen loads exactly the URL passed in its "url" extra. In both screens, the
        // title bar's left area finishes the activity.
        WithdrawlActivity page = start(WithdrawlActivity.class, new Intent().putExtra("url", api.getUrl() + "/withdrawal.html"));
        WebView web = page.findViewById(R.id.withdrawl_webview);
        assertEquals(api.getUrl() + "/withdrawal.html", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.title_left_area).performClick();
        assertTrue(page.isFinishing());
        WithdrawSuccessActivity success = start(WithdrawSuccessActivity.class, new Intent());
        success.findViewById(R.id.title_left_area).performClick();
        assertTrue(success.isFinishing());
    }
}

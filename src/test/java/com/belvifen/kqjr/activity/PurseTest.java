/*
 * Tests for the purse screens, each run against a stub API server that is started per test and
 * stopped afterwards. A user is logged in, given a bound card and credited through the stub's
 * recharge URL. The activities are then built with Robolectric, and each test waits until their
 * text views show the expected figures. The static helpers here are imported by other test
 * classes, so changing their behaviour affects those tests as well.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.db.Table_user;
import com.symenix.xinrencaifu.R;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/** The purse: income figures, transfers out of and into the pool, and the amount rules they share. */
@RunWith(RobolectricTestRunner.class)
public class PurseTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own server, and
     * stop() shuts it down after the test.
     */
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    /** Logs phone in, binds a card through /openapi/user/bank and, when yuan > 0, opens the recharge page. */
    static Table_user userWithCard(ApiServer api, String phone, int yuan) {
        Table_user user = Servers.logIn(api, phone);
        bindCard(api, user);
        if (yuan > 0) {
            // The stub takes the amount in fen, so yuan * 100 is sent; for example, 1000 yuan
            // becomes amount=100000.
            Servers.get(api.getUrl() + "/api/recharge?interfaceType=3&amount=" + yuan * 100 + "&mobile=" + phone);
        }
        return user;
    }

    static void bindCard(ApiServer api, Table_user user) {
        Servers.post(api, "/openapi/user/bank", "userId", user.getUserId(), "real_name", "张小明",
                "idCard", "110101199003078515", "mobile", user.getPhone(), "email", "", "cityId", "1000",
                "parentBankId", "0102", "parentBankName", "中国工商银行", "bankCard", "6222020200112233445");
    }

    /** True when no request is under way and the main looper has handled every reply. */
    static boolean quiet() {
        // Both checks are needed: the dispatcher count covers OkHttp requests still in flight, and
        // the looper check covers replies that have been posted but not yet handled.
        return OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Runs what the main looper holds (however long the first layouts take), then waits for done. */
    static void await(BooleanSupplier done) {
        shadowOf(Looper.getMainLooper()).idle();
        Servers.idleUntil(done);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass changes the intent it is given, so an intent captured from a click can be
        // passed in directly; setup() takes the activity through its whole start-up before it is
        // returned.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void purseShowsIncomeAndMovesMoneyOutAndIn() {
        userWithCard(api, "13800001001", 1000);
        MyPurseActivity purse = start(MyPurseActivity.class, new Intent());
        // The purse shows its total with one decimal ("1000.0"), while the transfer-out page below
        // shows two ("1000.00").
        await(() -> text(purse, R.id.totalmoney).equals("1000.0"));
        assertEquals("暂无收益", text(purse, R.id.yesterday_shouyi));
        assertEquals("4.00%", text(purse, R.id.nianlihualv));

        purse.findViewById(R.id.zhuanchu).performClick();
        OutActivity out = start(OutActivity.class, MainActivityTest.assertStarted(OutActivity.class, purse));
        assertEquals("1000.00", text(out, R.id.kezhuanchu));
        type(out, R.id.out, "200.5");
        out.findViewById(R.id.bt).performClick();
        // 1000.00 − 200.5 = 799.50 once the transfer-out reply has been handled.
        await(() -> text(out, R.id.kezhuanchu).equals("799.50"));
        assertEquals(View.VISIBLE, out.findViewById(R.id.zhuanchuchenggong).getVisibility());

        MyPurseActivity again = start(MyPurseActivity.class, new Intent());
        await(() -> text(again, R.id.totalmoney).equals("799.5"));
        again.findViewById(R.id.zhuanru).performClick();
        InActivity in = start(InActivity.class, MainActivityTest.assertStarted(InActivity.class, again));
        // What can be moved back in (200.50) equals what was just moved out, not the whole
        // balance.
        assertEquals("200.50", text(in, R.id.kezhuanru));
        type(in, R.id.in, "100");
        in.findViewById(R.id.bt).performClick();
        // 200.50 − 100 = 100.50.
        await(() -> text(in, R.id.kezhuanru).equals("100.50"));
        assertEquals(View.VISIBLE, in.findViewById(R.id.zhuanruchenggong).getVisibility());
    }

    @Test
    public void purseShowsLargeAmountsToTheCent() {
        // Passing 0 skips the recharge inside userWithCard, so that the amount below can be sent
        // in exact fen.
        Table_user user = userWithCard(api, "13800001003", 0);
        // 20000001 fen is 200000.01 yuan, a large amount that keeps a single cent.
        Servers.get(api.getUrl() + "/api/recharge?interfaceType=3&amount=20000001&mobile=" + user.getPhone());
        MyPurseActivity purse = start(MyPurseActivity.class, new Intent());
        await(PurseTest::quiet);
        assertEquals("200000.01", text(purse, R.id.totalmoney));
    }

    /**
     * The transfer-out checks are tried in turn: empty input, a lone dot, three decimals, zero,
     * then one cent over the 10 yuan balance.
     */
    @Test
    public void amountsNeedAtMostTwoDecimalsAndNoMoreThanTheBalance() {
        userWithCard(api, "13800001002", 10);
        OutActivity out = start(OutActivity.class, new Intent().putExtra("poolAmount", 1000));
        View bt = out.findViewById(R.id.bt);
        bt.performClick();
        assertEquals("请输入转出金额", ShadowToast.getTextOfLatestToast());
        type(out, R.id.out, ".");
        bt.performClick();
        assertEquals("请输入转出金额", ShadowToast.getTextOfLatestToast());
        type(out, R.id.out, "1.234");
        bt.performClick();
        assertEquals("请按正确规范输入转出金额", ShadowToast.getTextOfLatestToast());
        type(out, R.id.out, "0");
        bt.performClick();
        assertEquals("转出金额不能为0元", ShadowToast.getTextOfLatestToast());
        type(out, R.id.out, "10.01");
        bt.performClick();
        assertEquals(View.VISIBLE, out.findViewById(R.id.yuebuzu).getVisibility());
        type(out, R.id.out, "10.00");
        // The shortfall label hides as soon as the text changes, before any click.
        assertEquals(View.INVISIBLE, out.findViewById(R.id.yuebuzu).getVisibility());
        bt.performClick();
        await(() -> text(out, R.id.kezhuanchu).equals("0.00"));
        InActivity in = start(InActivity.class, new Intent().putExtra("canUseAmount", 1000));
        type(in, R.id.in, ".");
        in.findViewById(R.id.bt).performClick();
        // The transfer-in page rejects a lone dot with the same toast text as the transfer-out
        // page.
        assertEquals("请输入转出金额", ShadowToast.getTextOfLatestToast());

    }
}

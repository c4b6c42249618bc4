/*
 * Robolectric tests of buying a product against a stub API server: they reach the buy screen from
 * the product detail, check income and coupon choice, place an order and read the result back from
 * the server. fund, richUser and order set up server state in cents. buyScreen, coupons and pick
 * drive the screens, pick handing the coupon screen's result back through the buy screen's
 * lifecycle. later lets the buy screen's repeat-tap guard pass before each tap.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.ProductDetailActivityTest.detail;
import static com.belvifen.kqjr.activity.ProductDetailActivityTest.openFromNewerZone;
import static com.belvifen.kqjr.activity.ProductListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.baselibrary.AbsActivity;
import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.activity.fragment.PayFragment;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.widget.dialog.SelectBankCardDialog;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ApiServer;

/** Buying a product: amount checks, income, coupon, order, top-up branch, limits page; the pay screen's card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class BuyTest {
    /**
     * Each test starts its own server and assigns it here; stop() shuts it after the test.
     */
    private ApiServer api;

    @After
    public void stop() {
        api.stop();
    }

    /** Binds a bank card to the user as the bind-card form posts it and tops up cents through the payment provider's page. */
    static void fund(ApiServer api, String userId, String phone, long cents) {
        // Posts the same fields the bind-card form sends, so the user has a bound card ending in
        // 4567.
        Servers.post(api, "/openapi/user/bank", "userId", userId, "real_name", "张三", "idCard", "110101199001011234",
                "mobile", phone, "email", "", "cityId", "1000", "parentBankId", "0102",
                "parentBankName", "中国工商银行", "bankCard", "6222020200001234567");
        // Zero cents skips the top-up; the card is still bound.
        if (cents == 0) {
            return;
        }
        // The top-up goes through the recharge page, whose body must report success; the amount is
        // in cents, so 300000 is 3000 yuan.
        assertTrue(Servers.get(api.getUrl() + "/api/recharge?interfaceType=3&amount=" + cents + "&mobile=" + phone)
                .contains("充值成功"));
    }

    /** The app's logged-in user, with a bound card and cents in the wallet. */
    static Table_user richUser(ApiServer api, String phone, long cents) {
        Table_user user = Servers.logIn(api, phone);
        fund(api, user.getUserId(), phone, cents);
        return user;
    }

    /** An order the user places on the server, in cents. */
    static void order(ApiServer api, Table_user user, String productId, long cents) {
        Servers.post(api, "/openapi/orderform/order", "userId", user.getUserId(), "productId", productId, "amount", String.valueOf(cents));
    }

    /** The buy screen as the product detail's buy button opens it, after balance and coupons arrived. */
    static ActivityController<ProductInputAmountActivity> buyScreen(String product) {
        ProductDetailActivity detail = detail(openFromNewerZone(product));
        // The buy button can start nothing until the detail has loaded, so it is tapped again on
        // each pass until a start is recorded; peek leaves that start for the next line to
        // consume.
        Servers.idleUntil(() -> {
            detail.findViewById(R.id.button_buy).performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        ActivityController<ProductInputAmountActivity> buy = Robolectric.buildActivity(ProductInputAmountActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        // Ready once the wallet balance is shown and the coupon label ends in 可用.
        Servers.idleUntil(() -> text(buy.get(), R.id.qianbaoyue).length() > 0 && text(buy.get(), R.id.coupon_name).endsWith("可用"));
        return buy;
    }

    /** A second later: the buy screen's buttons ignore quick repeats. */
    static void later() {
        // Advances the main looper's clock a full second, so the next tap is not taken as a repeat
        // of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, String amount) {
        ((EditText) activity.findViewById(R.id.editText_amount)).setText(amount);
    }

    /** Opens the coupon screen for the typed amount and lists its coupons. */
    static CouponsActivity coupons(ActivityController<ProductInputAmountActivity> buy) {
        // Waits a second first, since the coupon label is a button with the same guard.
        later();
        buy.get().findViewById(R.id.coupon_name).performClick();
        Intent intent = shadowOf(buy.get()).getNextStartedActivity();
        // The coupon screen is asked for the coupons of product 1.
        assertEquals("1", intent.getStringExtra("productId"));
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, intent).setup().get();
        // The stub server gives this user two coupons; the list is ready once both rows show.
        Servers.idleUntil(() -> texts(coupons.findViewById(R.id.couponsmylistview), R.id.name).size() == 2);
        return coupons;
    }

    /** Taps a coupon row; hands a finished coupon screen's result back to the buy screen as Android would. */
    static boolean pick(ActivityController<ProductInputAmountActivity> buy, CouponsActivity coupons, int row) {
        ListView list = coupons.findViewById(R.id.couponsmylistview);
        if (row >= 0) {
            // A row of 0 or more taps that coupon; a negative row taps the choose-none image
            // instead.
            list.performItemClick(list.getChildAt(row), row, row);
        } else {
            coupons.findViewById(R.id.img_choose_redpicket).performClick();
        }
        // The coupon screen stays open when it refuses a choice, and then nothing is handed back.
        if (!coupons.isFinishing()) {
            return false;
        }
        // Android stops the caller before delivering a result and restarts it afterwards; the buy
        // screen is taken through the same order here.
        buy.pause().stop();
        // The request intent names the coupon screen, matching the start the buy screen made, and
        // carries that screen's result code and data.
        shadowOf(buy.get()).receiveResult(new Intent(buy.get(), CouponsActivity.class), shadowOf(coupons).getResultCode(),
                shadowOf(coupons).getResultIntent());
        buy.restart().start().resume();
        return true;
    }

    @Test
    public void buyWithCouponPlacesTheOrderOnTheServer() {
        api = Servers.startApi();
        Table_user user = richUser(api, "13700002001", 300000);
        ActivityController<ProductInputAmountActivity> buy = buyScreen("新手专享01期");
        ProductInputAmountActivity screen = buy.get();
        // Balance 300000 cents shows as 3000.00 yuan.
        assertEquals("3000.00", text(screen, R.id.qianbaoyue));
        assertEquals("2个红包可用", text(screen, R.id.coupon_name));

        screen.findViewById(R.id.title_right_area).performClick();
        XianeActivity limits = Robolectric.buildActivity(XianeActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("限额说明", text(limits, R.id.title_middle));

        // Traced: 36500 × 12% × 30 / 365 = 360, shown as 360.0元.
        type(screen, "36500"); // 10% + 2% platform for 30 days
        assertEquals("360.0元", text(screen, R.id.textView_income));
        type(screen, "1000");
        // 1000 × 12% × 30 / 365 = 9.863, shown as 9.86.
        assertEquals("9.86元", text(screen, R.id.textView_income));
        assertTrue(pick(buy, coupons(buy), 1)); // 加息券 1%
        assertEquals("加息券:1.0% (已选)", text(screen, R.id.coupon_name));
        // With the 1% coupon the rate is 13%: 1000 × 13% × 30 / 365 = 10.684, shown as 10.68.
        assertEquals("10.68元", text(screen, R.id.textView_income));
        type(screen, "2000"); // drops the coupon
        // Without the coupon: 2000 × 12% × 30 / 365 = 19.726, shown as 19.72.
        assertEquals("19.72元", text(screen, R.id.textView_income));
        type(screen, "1000");
        assertTrue(pick(buy, coupons(buy), 0)); // 新手红包 10 元
        assertEquals("新手红包:10元 (已选)", text(screen, R.id.coupon_name));

        later();
        screen.findViewById(R.id.button_buy).performClick();
        Servers.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Success shows a toast, starts the order-complete screen and finishes the buy screen.
        assertEquals("订购成功", ShadowToast.getTextOfLatestToast());
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(DingGouOverActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // on the server: one order of 1000 yuan with the coupon, 990 yuan paid, the product 1000 yuan fuller
        JSONObject order = Servers.post(api, "/openapi/orderform/record_list", "userId", user.getUserId())
                .getJSONArray("orderFormVOs").getJSONObject(0);
        // Server amounts are in cents: a 1000-yuan order is 100000, and the 10-yuan coupon makes
        // the charge 99000 cents.
        assertEquals(100000, order.getIntValue("orderAmount"));
        assertEquals(300000 - 99000, Servers.post(api, "/openapi/user/property/v2", "userId", user.getUserId()).getJSONObject("propertyVO").getIntValue("poolAmount"));
        // The product's collected amount becomes 350000 cents, 100000 more than before this order.
        assertEquals(350000, Servers.post(api, "/api/product/details", "productId", "1").getJSONObject("productVO").getIntValue("collectedAmount"));

        DingGouOverActivity over = Robolectric.buildActivity(DingGouOverActivity.class, done).setup().get();
        over.findViewById(R.id.tomyinvestment).performClick();
        assertEquals(MyInvestmentActivity.class.getName(), shadowOf(over).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void couponWindowAndAmountChecks() {
        api = Servers.startApi();
        // A second user, not the one the app is logged in as, funded with 40000 yuan.
        String crowd = Servers.register(api, "13700002002");
        fund(api, crowd, "13700002002", 4000000);
        for (int i = 0; i < 4; i++) { // leaves 7500 yuan of product 1 to sell
            // Four orders of 10000 yuan each fill product 1 so that 7500 yuan is left.
            Servers.post(api, "/openapi/orderform/order", "userId", crowd, "productId", "1", "amount", "1000000");
        }
        // The buyer holds 20000 yuan, so no amount below leads to the recharge branch.
        Table_user buyer = richUser(api, "13700002003", 2000000);
        ActivityController<ProductInputAmountActivity> buy = buyScreen("新手专享01期");
        ProductInputAmountActivity screen = buy.get();

        // coupon window: 新手红包 1000 ~ 1000000 元, 加息券 100 ~ 100000 元, both ends allowed
        type(screen, "999");
        CouponsActivity coupons = coupons(buy);
        assertEquals("投资金额: 1000~1000000元", texts(coupons.findViewById(R.id.couponsmylistview), R.id.touzijine).get(0));
        // 999 is below the 1000-yuan lower end, so the coupon screen refuses the choice and stays
        // open.
        assertTrue(!pick(buy, coupons, 0));
        assertEquals("投资金额不符合优惠券使用金额", ShadowToast.getTextOfLatestToast());
        // Choosing none closes the coupon screen, and the label shows (未选择).
        assertTrue(pick(buy, coupons, -1)); // none chosen
        assertEquals(" (未选择)", text(screen, R.id.coupon_name));
        type(screen, "1000");
        assertTrue(pick(buy, coupons(buy), 0));
        type(screen, "100000");
        // Changing the amount cancels the chosen coupon and shows this toast.
        assertEquals("优惠券已自动取消，请重新选择!", ShadowToast.getTextOfLatestToast());
        // 100000 is the upper end for row 1 and is accepted; one yuan more is refused.
        assertTrue(pick(buy, coupons(buy), 1));
        type(screen, "100001");
        assertTrue(!pick(buy, coupons(buy), 1));

        // amount checks: empty, under the minimum, over the single limit, over what is left
        View button = screen.findViewById(R.id.button_buy);
        // 15000 is over the single-order limit; 8000 is within it but over the 7500 yuan left.
        String[][] cases = {{"", "请输入买入的具体金额"}, {"15000", "购买金额不能超过单笔最高购买金额"}, {"8000", "购买金额不能超过剩余可投金额"}};
        for (String[] c : cases) {
            type(screen, c[0]);
            later();
            button.performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        type(screen, "50");
        later();
        button.performClick();
        // An amount under the minimum is refused through an alert dialog instead of a toast.
        assertEquals("不能小于最小投资金额100元", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // None of the refused taps starts another screen or puts an order on the server.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(Servers.post(api, "/openapi/orderform/record_list", "userId", buyer.getUserId()).getJSONArray("orderFormVOs").isEmpty());
    }

    @Test
    public void tooLittleMoneyLeadsToRecharge() {
        api = Servers.startApi();
        // 500 yuan in the wallet against a 1000-yuan purchase.
        richUser(api, "13700002004", 50000);
        ActivityController<ProductInputAmountActivity> buy = buyScreen("新手专享01期");
        type(buy.get(), "1000");
        buy.get().findViewById(R.id.button_buy).performClick();
        Servers.idleUntil(() -> shadowOf(buy.get()).peekNextStartedActivity() != null);
        Intent recharge = shadowOf(buy.get()).getNextStartedActivity();
        assertEquals(PreRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("1", recharge.getStringExtra("productid"));
        assertEquals(2, recharge.getIntExtra("from", 0));
        // The recharge screen gets the purchase as 100000 cents and 50000 cents under orderAmount.
        assertEquals("100000", recharge.getStringExtra("amount"));
        assertEquals("50000", recharge.getStringExtra("orderAmount"));
        PreRechargeActivity pre = Robolectric.buildActivity(PreRechargeActivity.class, recharge).setup().get();
        // The recharge amount field's hint reads 500.0.
        assertEquals("500.0", ((EditText) pre.findViewById(R.id.precharge_et)).getHint().toString());
    }

    @Test
    public void buyScreenWithoutBalanceOrEndDateAnswers() {
        api = Servers.startApi();
        richUser(api, "13700002006", 0);
        ProductDetailActivity detail = detail(openFromNewerZone("新手专享01期"));
        Servers.idleUntil(() -> {
            detail.findViewById(R.id.button_buy).performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The product arrives as JSON in an intent extra; removing endDate gives a product without
        // one.
        JSONObject product = JSON.parseObject(intent.getStringExtra(AbsActivity.KEY_JSON_DATA));
        product.remove("endDate");
        intent.putExtra(AbsActivity.KEY_JSON_DATA, product.toJSONString());
        // Pointing the app at a port with no listener makes every request from the buy screen
        // fail.
        System.setProperty(com.belvifen.kqjr.config.Config.SERVER_PROPERTY, "http://127.0.0.1:" + ChangeCardTest.closedPort());
        ProductInputAmountActivity screen = Robolectric.buildActivity(ProductInputAmountActivity.class, intent).setup().get();
        Servers.idleUntil(PurseTest::quiet);
        type(screen, "1000");
        // Income is worked out on the device, so it still shows 9.86 for 1000 without balance or
        // end date.
        assertEquals("9.86元", text(screen, R.id.textView_income));
        later();
        screen.findViewById(R.id.button_buy).performClick();
        // The failing buy request ends in the network toast.
        assertEquals("网络状态不好，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payScreenShowsTheCardToPayWith() {
        api = Servers.startApi();
        richUser(api, "13700002005", 0);
        ActivityController<ProductPayActivity> controller = Robolectric.buildActivity(ProductPayActivity.class).setup();
        // After recreate, layout_content holds one child, so the pay form is not added twice.
        assertEquals(1, ((ViewGroup) controller.recreate().get().findViewById(R.id.layout_content)).getChildCount());
        ProductPayActivity pay = controller.get();
        PayFragment fragment = (PayFragment) pay.getSupportFragmentManager().findFragmentByTag(PayFragment.TAG);
        TextView card = fragment.getView().findViewById(R.id.bankcardweihao);
        Servers.idleUntil(() -> card.getText().length() > 0);
        // The card bound by fund shows as city and bank name followed by its last four digits,
        // 4567.
        assertEquals("北京市中国工商银行 尾号4567", card.getText().toString());
        fragment.getView().findViewById(R.id.layout_select_bank).performClick();
        // Runs the pending fragment transaction so the card-picker dialog can be found by its tag.
        pay.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(pay.getSupportFragmentManager().findFragmentByTag(SelectBankCardDialog.class.getSimpleName()));
    }
}

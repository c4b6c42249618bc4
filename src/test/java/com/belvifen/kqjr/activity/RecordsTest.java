/*
 * Tests for the record screens: the paged statement in BillActivity, the list in
 * TradingRecordActivity with one order opened in OderDetailActivity, and the payback plan in
 * MingXiActivity. Each test orders products for a funded user through BuyTest's helpers, then
 * waits until enough list rows are laid out to read their text. The tall screen qualifier gives
 * room to lay out more rows at once.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.BuyTest.order;
import static com.belvifen.kqjr.activity.BuyTest.text;
import static com.belvifen.kqjr.activity.ProductListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.db.Table_user;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.ApiServer;

/** Records: the paged statement, the trading records with one order's details, the payback plan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class RecordsTest {
    /**
     * Each test starts the server itself, and stop() shuts it down after the test.
     */
    private ApiServer api;

    @After
    public void stop() {
        api.stop();
    }

    static ViewGroup rows(android.app.Activity screen) {
        // The rows are children of the RecyclerView inside SuperRecyclerView, and texts() reads
        // them from there.
        return ((SuperRecyclerView) screen.findViewById(R.id.sp_recycler)).getRecyclerView();
    }

    @Test
    public void statementIsPagedAndNeedsLogin() {
        api = Servers.startApi();
        BillActivity out = Robolectric.buildActivity(BillActivity.class).setup().get();
        // Without a logged-in user, BillActivity sends the user to AccountLoginActivity.
        assertEquals(AccountLoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        // 110000 covers exactly the 11 orders of 10000 below; each order shows up as 100.00 yuan,
        // so these amounts are in fen.
        Table_user user = BuyTest.richUser(api, "13700005001", 110000);
        for (int i = 0; i < 11; i++) {
            order(api, user, "1", 10000);
        }
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        ViewGroup list = rows(bill);
        Servers.idleUntil(() -> texts(list, R.id.textView_bill).size() == 11); // page 2 follows when page 1 is seen to its end
        // Index 10 is the eleventh and last entry, which comes from the second page.
        assertEquals("新手专享01期支付100.00元", texts(list, R.id.textView_bill).get(10));
        assertEquals("-100.00", texts(list, R.id.textView_transaction_amount).get(0));
    }

    @Test
    public void tradingRecordsOpenOrderDetailsAndThePaybackPlan() {
        api = Servers.startApi();
        Table_user user = BuyTest.richUser(api, "13700005002", 100000);
        // 100000 fen is the "1000.00" shown in the list and in the detail.
        order(api, user, "1", 100000);
        TradingRecordActivity records = Robolectric.buildActivity(TradingRecordActivity.class).setup().get();
        ViewGroup list = rows(records);
        Servers.idleUntil(() -> texts(list, R.id.textView_product_name).size() == 1);
        assertEquals(List.of("1000.00"), texts(list, R.id.textView_title_purchase_amount));
        assertEquals(List.of("募集中"), texts(list, R.id.textView_trading_status));

        list.getChildAt(0).performClick();
        OderDetailActivity detail = Robolectric.buildActivity(OderDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        Servers.idleUntil(() -> text(detail, R.id.textView_product_name).length() > 0);
        assertEquals("新手专享01期", text(detail, R.id.textView_product_name));
        assertEquals("1000.00", text(detail, R.id.textView_purchase_amount));
        assertEquals("中国工商银行", text(detail, R.id.textView_title_bankcard));
        assertEquals("募集中", text(detail, R.id.textView_trading_state));
        assertTrue(text(detail, R.id.textView_0rder_number).startsWith("OD"));

        MingXiActivity plan = Robolectric.buildActivity(MingXiActivity.class).setup().get();
        ViewGroup payback = plan.findViewById(R.id.huikuanmylistview);
        Servers.idleUntil(() -> texts(payback, R.id.productname).size() == 1);
        // The payback is 1009.86 − 1000 = 9.86 yuan of interest on top of the principal.
        assertEquals(List.of("到期回款 1009.86元"), texts(payback, R.id.huikuanjine)); // 1000 yuan at 12% for 30 days
    }
}

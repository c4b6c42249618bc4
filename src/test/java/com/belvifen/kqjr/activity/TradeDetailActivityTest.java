/*
 * Tests TradeDetailActivity, whose two tabs are backed by TransactionInfoFragment and
 * WithdrawalsInfoFragment in a ViewPager. The test sets up a recharge and a withdrawal on the stub
 * server, reads the rows of each fragment's RecyclerView, and opens one withdrawal's detail. A
 * second test checks that a list which is scrolled during a refresh still ends with one page of
 * rows and stops refreshing. The helpers of PurseTest are used for start-up and waiting.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.PurseTest.await;
import static com.belvifen.kqjr.activity.PurseTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.baselibrary.AbsActivity;
import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.activity.fragment.TransactionInfoFragment;
import com.belvifen.kqjr.activity.fragment.WithdrawalsInfoFragment;
import com.belvifen.kqjr.db.Table_user;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class TradeDetailActivityTest {
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    /**
     * The fragments are searched by type, and an AssertionError naming the type is thrown if none
     * is attached.
     */
    private static RecyclerView list(TradeDetailActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // This needs the fragment's view to have been created already, which happens while
                // the activity starts.
                return f.getView().findViewById(R.id.sp_recycler1);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowMoneyInAndOutAndTheWithdrawals() {
        Table_user user = PurseTest.userWithCard(api, "13800004001", 100);
        // 2550 fen is the "25.50" shown in both tabs.
        Servers.post(api, "/openapi/withdrawal/apply", "userId", user.getUserId(), "amount", "2550");
        TradeDetailActivity trade = start(TradeDetailActivity.class, new Intent());
        // The first child of ps_head holds one TextView per tab, in tab order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) trade.findViewById(R.id.ps_head)).getChildAt(0);
        assertEquals("交易明细", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("提现记录", ((TextView) tabs.getChildAt(1)).getText().toString());

        RecyclerView trades = list(trade, TransactionInfoFragment.class);
        // There are two rows, newest first: the withdrawal, then the 100-yuan recharge.
        await(() -> trades.getChildCount() == 2);
        assertEquals("提现", text(trades.getChildAt(0), R.id.tv_name));
        assertEquals("-25.50", text(trades.getChildAt(0), R.id.tv_money));
        assertEquals("充值", text(trades.getChildAt(1), R.id.tv_name));
        assertEquals("+100.00", text(trades.getChildAt(1), R.id.tv_money));

        tabs.getChildAt(1).performClick();
        // Clicking the second tab moves the pager to item 1.
        assertEquals(1, ((ViewPager) trade.findViewById(R.id.vp_body)).getCurrentItem());
        RecyclerView withdrawals = list(trade, WithdrawalsInfoFragment.class);
        await(() -> withdrawals.getChildCount() == 1);
        View row = withdrawals.getChildAt(0);
        assertEquals("25.50", text(row, R.id.tv_money));
        assertEquals("待审批", text(row, R.id.tv_status));
        row.findViewById(R.id.lly_item).performClick();
        Intent detail = shadowOf(trade).getNextStartedActivity();
        assertEquals(WithdrawRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the row as JSON, with the amount still in fen (2550).
        assertEquals(2550, JSONObject.parseObject(detail.getStringExtra(AbsActivity.KEY_JSON_DATA)).getIntValue("amount"));
    }

    @Test
    public void aTradeListScrolledWhileItRefreshesGetsTheReply() {
        // One recharge of 1 yuan here and 11 more below make 12 trades, more than the 10 rows of a
        // first page.
        Table_user user = PurseTest.userWithCard(api, "13800004002", 1);
        for (int i = 0; i < 11; i++) {
            Servers.get(api.getUrl() + "/api/recharge?interfaceType=3&amount=100&mobile=" + user.getPhone());
        }
        TradeDetailActivity trade = start(TradeDetailActivity.class, new Intent());
        RecyclerView trades = list(trade, TransactionInfoFragment.class);
        await(() -> trades.getAdapter().getItemCount() == 10);
        // The pull starts a refresh, and the scroll comes before its reply arrives.
        CouponTest.pull(trades, 400);
        trades.scrollBy(0, 1000); // before the reply
        // After the reply the list holds one page of 10 items, and the refresh has ended.
        await(() -> trades.getAdapter().getItemCount() == 10 && !CouponTest.refreshing(trades));
    }
}

/*
 * Tests the asset screens for a user funded through BuyTest with 1000 yuan who has ordered 500
 * yuan of product 1. The first test opens asset details and earnings from the My tab and checks
 * how the money is split and what a day earns. The second finds the order on the unpaid tab of the
 * asset report, checks that the paid tab is empty, and opens the order's record.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.BuyTest.later;
import static com.belvifen.kqjr.activity.BuyTest.order;
import static com.belvifen.kqjr.activity.BuyTest.text;
import static com.belvifen.kqjr.activity.ProductListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** Assets: details and earnings from the My tab, the asset report and one order's record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class AssetsTest {
    /**
     * Assigned by each test and stopped after it, so every test starts with a fresh server.
     */
    private ApiServer api;

    /**
     * Runs even when a test fails, so a failed test cannot leave its server running.
     */
    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void myTabOpensAssetAndEarningsDetails() {
        api = Servers.startApi();
        // Helper amounts are hundredths of a yuan: 100000 becomes the 1000.00 total checked below,
        // and 50000 the 500 yuan order.
        Table_user user = BuyTest.richUser(api, "13700004001", 100000);
        order(api, user, "1", 50000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.button_group)).getChildAt(3).performClick();
        // The My tab fills its totals after a server reply, so the test waits for non-empty text.
        Servers.idleUntil(() -> text(main, R.id.textView_total_assets).length() > 0);

        main.findViewById(R.id.propertytotal).performClick();
        // The started Intent is taken from the main activity's shadow and built into the details
        // screen.
        AssetDetailsActivity assets = Robolectric.buildActivity(AssetDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Servers.idleUntil(() -> text(assets, R.id.qianbaozongzichan).length() > 0);
        // 1000.00 is 500 still in the wallet plus 500 invested, and no earnings have accrued yet.
        assertEquals("1000.00", text(assets, R.id.qianbaozongzichan));
        assertEquals("500.00元", text(assets, R.id.qianbaoyue));
        assertEquals("500.00元", text(assets, R.id.tv_zaitouzijin));
        assertEquals("0.0元", text(assets, R.id.leijishouyi));

        later();
        main.findViewById(R.id.yesterday_earnings).performClick();
        EarningsDetailsActivity earnings = Robolectric.buildActivity(EarningsDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("0.00", text(earnings, R.id.tv_leijishouyi));
        assertEquals("0.05元", text(earnings, R.id.dangrishouyi)); // a day's interest on 500 yuan in the wallet
        assertEquals("0.00元", text(earnings, R.id.zuorishouyi));
    }

    @Test
    public void assetReportListsUnpaidOrdersAndOpensOne() {
        api = Servers.startApi();
        Table_user user = BuyTest.richUser(api, "13700004002", 100000);
        order(api, user, "1", 50000);
        AssetsReportActivity report = Robolectric.buildActivity(AssetsReportActivity.class).setup().get();
        // Fragment 0 holds the paid list and fragment 1 the unpaid one.
        ViewGroup paid = ((SuperRecyclerView) report.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.sp_recycler)).getRecyclerView();
        // The unpaid tab is clicked before fragment 1's view is searched, so the test works on the
        // tab a person would see.
        report.findViewById(R.id.textView_honour_not).performClick();
        ViewGroup unpaid = ((SuperRecyclerView) report.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.sp_recycler)).getRecyclerView();
        // Waits for exactly one row, the single order placed above.
        Servers.idleUntil(() -> texts(unpaid, R.id.fragment_asset_detail_number).size() == 1);
        assertEquals(List.of("新手专享01期"), texts(unpaid, R.id.fragment_asset_detail_number));
        assertEquals(List.of("10.0%"), texts(unpaid, R.id.fragment_asset_detail_Percentage));
        assertEquals(List.of("500.00"), texts(unpaid, R.id.fragment_asset_detail_mymoney));
        assertEquals(List.of("500.00"), texts(unpaid, R.id.fragment_asset_detail_principal));
        // Checked after the unpaid rows have loaded, so the paid list has had the same time to
        // fill and must still be empty.
        assertTrue(texts(paid, R.id.fragment_asset_detail_number).isEmpty());

        // Tapping the only unpaid row starts AssetsRecordActivity with that order in the Intent.
        unpaid.getChildAt(0).performClick();
        Intent one = shadowOf(report).getNextStartedActivity();
        AssetsRecordActivity record = Robolectric.buildActivity(AssetsRecordActivity.class, one).setup().get();
        Servers.idleUntil(() -> text(record, R.id.activity_asset_record_number).length() > 0);
        assertEquals("新手专享01期", text(record, R.id.activity_asset_record_number));
        assertEquals("10.0%", text(record, R.id.avtivity_asset_record_Percentage));
        // 500 × 0.12 × 30 / 365 = 4.93, which differs from the 10.0% rate shown on the line above.
        assertEquals("4.93", text(record, R.id.activity_asset_record_Profit)); // 500 yuan, 12%, 30 days
        assertEquals("500.00", text(record, R.id.avtivity_asset_record_principal)); // the principal, not principal + profit
        assertEquals("中国工商银行", text(record, R.id.avtivity_asset_record_bankcard));
    }
}

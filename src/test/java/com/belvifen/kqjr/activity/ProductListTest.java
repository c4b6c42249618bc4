/*
 * Drives the product lists against a local API server: the Products tab in MainActivity, the
 * newcomer zone, the bid screen's three stage tabs, and the newcomer stage fragments on their own.
 * startApiWithMoreProducts enlarges the seed data so paging has a second page. The static helpers
 * read row texts, drag the SpringView to refresh or load more, and tap buttons in the latest
 * popup, and other tests in the package import several of them. Every check waits through
 * Servers.idleUntil because rows come from asynchronous replies. The filter steps depend on their
 * order, since the popup keeps its state between openings.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.activity.fragment.NewerCanJoinFragment;
import com.belvifen.kqjr.activity.fragment.NewerDoneFragment;
import com.belvifen.kqjr.activity.fragment.NewerIngFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** Product lists: the Products tab and the newcomer zone, with filter popup, refresh and paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ProductListTest {
    private ApiServer api;

    @After
    public void stop() {
        api.stop();
    }

    /** A stand-in seeded with the usual data plus 12 more newcomer products open for sale (20 in all). */
    static ApiServer startApiWithMoreProducts() throws Exception {
        // Reads the default seed file and appends twelve copies of its first product. The copies
        // get ids 101 to 112, names ending in 1 to 12 and an empty investors array. The result
        // goes to a temporary file.
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/stubserver/data.json")), StandardCharsets.UTF_8));
        JSONArray products = data.getJSONArray("products");
        for (int i = 1; i <= 12; i++) {
            JSONObject p = (JSONObject) products.getJSONObject(0).clone();
            p.put("id", 100 + i);
            p.put("name", "新手加场" + i);
            // Each copy starts with no investor records instead of the first product's.
            p.put("investors", new JSONArray());
            products.add(p);
        }
        Path file = Files.createTempFile("stubdata", ".json");
        Files.write(file, data.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The system property points startApi at the temporary file. It is cleared in finally, so
        // servers started later read the default data again, even if startup throws.
        System.setProperty("stubserver.data", file.toString());
        try {
            return Servers.startApi();
        } finally {
            System.clearProperty("stubserver.data");
        }
    }

    /**
     * Product names of the shown rows, read from productfragment_product_name.
     */
    static List<String> names(RecyclerView list) {
        return texts(list, R.id.productfragment_product_name);
    }

    /** The texts of the view id in the rows a list shows. */
    static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        // Only the children currently laid out are read; the 4000dp-tall qualifier on the test
        // classes gives a full page of rows room to be laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            // Children without the view are skipped, so the result can be shorter than the child
            // count, and its indexes then need not match child positions.
            if (text != null) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** A finger drag of dy pixels over the view: down, move, up. */
    static void drag(View view, int dy) {
        // All three events share one timestamp and x = 50 and start at y = 600. A dy of -300 ends
        // at y = 300, a pull up that loads more; a dy of +300 ends at y = 900, a pull down that
        // refreshes.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 600 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 600 + dy, 0));
    }

    /**
     * Clicks the given ids in order within the popup's content view.
     */
    static void tap(PopupWindow popup, int... ids) {
        for (int id : ids) {
            popup.getContentView().findViewById(id).performClick();
        }
    }

    /**
     * The popup most recently shown in the application, read from Robolectric's shadow of it.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void productsTabFiltersRefreshesAndPages() throws Exception {
        api = startApiWithMoreProducts();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ((ViewGroup) main.findViewById(R.id.button_group)).getChildAt(1).performClick();
        View tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = tab.findViewById(R.id.sp_recycler1);
        // With the twelve added products, the first page already fills ten rows.
        Servers.idleUntil(() -> names(list).size() == 10);
        assertEquals("新手专享01期", names(list).get(0));

        drag(tab.findViewById(R.id.SpringView), -300); // pull up: page 2
        // The second page takes the list to all 20 products.
        Servers.idleUntil(() -> names(list).size() == 20);
        assertTrue(names(list).contains("季季享B0601"));
        drag(tab.findViewById(R.id.SpringView), -300); // no page 3
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());
        screen.pause().resume(); // back from a product's screen: page 1 again, not the last page alone
        Servers.idleUntil(() -> names(list).size() == 10 && "新手专享01期".equals(names(list).get(0)));

        // 募集中, 15-45 天, 10%-15%: only the 30-day 10% products that are open for sale
        tab.findViewById(R.id.shaixuan).performClick();
        tap(popup(), R.id.btb, R.id.btn_sort_one, R.id.btn_income_two, R.id.bt);
        // The filtered result still has ten rows, as the unfiltered page did, so the wait also
        // requires 稳盈宝A1708 to be gone before it counts the filter as applied.
        Servers.idleUntil(() -> names(list).size() == 10 && !names(list).contains("稳盈宝A1708"));
        assertTrue(names(list).stream().allMatch(n -> n.startsWith("新手")));
        // 已还款, 期限和利率重置
        tab.findViewById(R.id.shaixuan).performClick();
        // On reopening, the popup keeps its earlier state, and the three buttons chosen before are
        // now disabled.
        assertTrue(!popup().getContentView().findViewById(R.id.btn_income_two).isEnabled());
        assertTrue(!popup().getContentView().findViewById(R.id.btb).isEnabled() && !popup().getContentView().findViewById(R.id.btn_sort_one).isEnabled());
        // After bt_chongzhi and btd, only the two repaid products remain.
        tap(popup(), R.id.bt_chongzhi, R.id.btd, R.id.bt);
        Servers.idleUntil(() -> names(list).size() == 2);
        assertEquals(List.of("新手体验标", "季季享B0601"), names(list));

        // pull down: fetched again, no row twice
        drag(tab.findViewById(R.id.SpringView), 300);
        Servers.idleUntil(() -> names(list).size() == 2);
        Servers.idleUntil(() -> !CouponTest.refreshing(list)); // the reply ends the refresh
        // Row 0 is 新手体验标. Its intent carries type 3 and product id "7"; in these tests the type is
        // 1 for an open product, 2 for an earning one and 3 for a repaid one.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("type", 0));
        assertEquals("7", detail.getStringExtra("product_id"));
    }

    @Test
    public void newerZoneListsNewcomerProductsFiltersAndPages() throws Exception {
        api = startApiWithMoreProducts();
        NewerZoneActivity zone = Robolectric.buildActivity(NewerZoneActivity.class).setup().get();
        RecyclerView list = zone.findViewById(R.id.sp_recycler1);
        Servers.idleUntil(() -> names(list).size() == 10);
        drag(zone.findViewById(R.id.SpringView), -300);
        // The second page stops at 15 rows: the three newcomer products the stage tests list, plus
        // the twelve added ones.
        Servers.idleUntil(() -> names(list).size() == 15);
        assertTrue(names(list).stream().allMatch(n -> n.startsWith("新手")));

        zone.findViewById(R.id.title_right_area).performClick();
        tap(popup(), R.id.btc, R.id.bt); // 收益中
        Servers.idleUntil(() -> names(list).equals(List.of("新手专享00期")));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(zone).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("type", 0));
        assertEquals("5", detail.getStringExtra("product_id"));

        // After a pull-down refresh the filtered list is expected to hold its single row again.
        drag(zone.findViewById(R.id.SpringView), 300);
        Servers.idleUntil(() -> names(list).size() == 1);
    }

    /**
     * Waits for the view with the id to exist, because tabs and fragments create their lists
     * later. It then unwraps the SuperRecyclerView to the inner RecyclerView that holds the rows.
     */
    static RecyclerView recycler(android.app.Activity screen, int id) {
        Servers.idleUntil(() -> screen.findViewById(id) != null);
        return ((SuperRecyclerView) screen.findViewById(id)).getRecyclerView();
    }

    /**
     * Clicks the row whose product name matches and returns the intent that the click started.
     */
    static Intent tapRow(android.app.Activity screen, RecyclerView list, String name) {
        list.getChildAt(names(list).indexOf(name)).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void bidTabsListProductsByStage() {
        api = Servers.startApi();
        BidActivity bid = Robolectric.buildActivity(BidActivity.class).setup().get();
        TabLayout tabs = bid.findViewById(R.id.tab_layout);
        assertEquals(List.of("可加入", "收益中", "已还款"), List.of(tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText(), tabs.getTabAt(2).getText()));
        RecyclerView open = recycler(bid, R.id.sp_recycler1);
        // The open-stage tab lists four products in the order the server returns them.
        Servers.idleUntil(() -> names(open).size() == 4);
        assertEquals(List.of("新手专享01期", "稳盈宝A1708", "季季享B0923", "年年丰C1101"), names(open));
        Intent detail = tapRow(bid, open, "季季享B0923");
        assertEquals("3", detail.getStringExtra("product_id"));
        assertEquals(1, detail.getIntExtra("type", 0));

        // Selecting a tab creates its list under its own id, sp_recycler2 or sp_recycler3, which
        // recycler then waits for.
        tabs.getTabAt(1).select();
        RecyclerView earning = recycler(bid, R.id.sp_recycler2);
        Servers.idleUntil(() -> names(earning).equals(List.of("新手专享00期", "稳盈宝A1705")));
        assertEquals("6", tapRow(bid, earning, "稳盈宝A1705").getStringExtra("product_id"));
        tabs.getTabAt(2).select();
        RecyclerView done = recycler(bid, R.id.sp_recycler3);
        Servers.idleUntil(() -> names(done).equals(List.of("新手体验标", "季季享B0601")));
    }

    @Test
    public void newcomerStageFragmentsListTheirProducts() {
        api = Servers.startApi();
        NewerZoneActivity zone = Robolectric.buildActivity(NewerZoneActivity.class).setup().get();
        // Each entry holds a fragment, the id of its list and the one product name the list should
        // show.
        Object[][] stages = {{new NewerCanJoinFragment(), R.id.sp_recyclernewerzone1, "新手专享01期"},
                {new NewerIngFragment(), R.id.sp_recyclernewerzone2, "新手专享00期"}, {new NewerDoneFragment(), R.id.sp_recyclernewerzone3, "新手体验标"}};
        for (Object[] stage : stages) {
            // Each fragment is added to the content view with commitNow and stays there, so its
            // view is built at once and each list is found under its own id.
            zone.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) stage[0]).commitNow();
            RecyclerView list = recycler(zone, (Integer) stage[1]);
            Servers.idleUntil(() -> names(list).equals(List.of((String) stage[2])));
        }
        Intent detail = tapRow(zone, recycler(zone, R.id.sp_recyclernewerzone1), "新手专享01期");
        assertEquals("1", detail.getStringExtra("product_id"));
        assertEquals(1, detail.getIntExtra("type", 0));

        api.stop(); // a request that fails after its fragment was taken away again
        Fragment gone = new NewerCanJoinFragment();
        // The fragment is added and removed at once while the server is down, so its request fails
        // after the fragment is gone. The test then waits on PurseTest::quiet before it ends.
        zone.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gone).commitNow();
        zone.getSupportFragmentManager().beginTransaction().remove(gone).commitNow();
        Servers.idleUntil(PurseTest::quiet);
    }
}

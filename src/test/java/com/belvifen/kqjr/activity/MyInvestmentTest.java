/*
 * Checks the my-investments screen against a local API server. A funded user buys eleven orders,
 * and the test then checks the screen's total, its two tabs, paging in the holding list and the
 * empty paid-back tab. The static page helper finds a tab's fragment once the fragment manager has
 * added it, and other tests can reuse it. Every check waits through Servers.idleUntil because the
 * screen fills from asynchronous replies.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.BuyTest.order;
import static com.belvifen.kqjr.activity.BuyTest.text;
import static com.belvifen.kqjr.activity.ProductListTest.drag;
import static com.belvifen.kqjr.activity.ProductListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.activity.fragment.HoldingFragment;
import com.belvifen.kqjr.activity.fragment.InvestmentDoneFragment;
import com.belvifen.kqjr.db.Table_user;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.ApiServer;

/** My investments: the amount invested, the holding orders page by page, the paid-back tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MyInvestmentTest {
    private ApiServer api;

    @After
    public void stop() {
        // Shuts down the server that the test started, after each test.
        api.stop();
    }

    /**
     * Waits until the activity's fragment manager holds a fragment of the given class, then
     * returns the view of the first such fragment. Tab fragments are added after setup, so an
     * immediate lookup could find none.
     */
    static View page(MyInvestmentActivity screen, Class<? extends Fragment> type) {
        Servers.idleUntil(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void holdingOrdersArePagedAndNothingIsPaidBackYet() {
        api = Servers.startApi();
        Table_user user = BuyTest.richUser(api, "13700003001", 110000);
        // Eleven orders of 10000 on product "1" make one more than a first page of ten rows, so
        // the load-more drag has exactly one row to add.
        for (int i = 0; i < 11; i++) {
            order(api, user, "1", 10000);
        }
        MyInvestmentActivity screen = Robolectric.buildActivity(MyInvestmentActivity.class).setup().get();
        // Each order of 10000 shows as 100.00元, so eleven orders give 1100.00元 in total.
        Servers.idleUntil(() -> text(screen, R.id.totalmoney).equals("1100.00元"));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(List.of("持有中", "已回款"), List.of(tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText()));

        View holding = page(screen, HoldingFragment.class);
        ViewGroup list = holding.findViewById(R.id.sp_recycler1);
        Servers.idleUntil(() -> texts(list, R.id.productname).size() == 10);
        assertEquals("投资金额 : 100.00元", texts(list, R.id.touzijine).get(0));
        // Dragging 300 pixels up over the SpringView asks for the next page, which takes the list
        // from 10 rows to 11.
        drag(holding.findViewById(R.id.SpringView), -300);
        Servers.idleUntil(() -> texts(list, R.id.productname).size() == 11);

        tabs.getTabAt(1).select();
        View done = page(screen, InvestmentDoneFragment.class).findViewById(R.id.sp_recycler1);
        // With nothing paid back, the list gets the shuju image as its background and no rows; the
        // test waits for that drawable before it counts the children.
        Servers.idleUntil(() -> done.getBackground() != null && shadowOf(done.getBackground()).getCreatedFromResId() == R.mipmap.shuju);
        assertEquals(0, ((ViewGroup) done).getChildCount());
    }
}

/*
 * Exercises the coupon and red-envelope screens against a local API server that is created with
 * each test instance and stopped after the test. Tests log in a phone number through Servers, open
 * screens with Robolectric, and reach the coupon lists through the fragments' static instance
 * fields and their sp_recycler1 view. The static helpers, which other tests import too, collect
 * visible text by walking the view tree and drive a SpringView with synthetic touches. They also
 * detect the empty-state background and the refresh header, so assertions can compare joined
 * strings such as "¥|5|...".
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.activity.fragment.CouponCanUseFragment;
import com.belvifen.kqjr.activity.fragment.CouponHasUsedFragment;
import com.belvifen.kqjr.activity.fragment.CouponOverTimeFragment;
import com.belvifen.kqjr.activity.fragment.RedEnvelopNoUsedFragment;
import com.belvifen.kqjr.activity.fragment.RedEnvelopUsedFragment;
import com.belvifen.kqjr.http.H5Address;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * Started in the field initialiser, so each test method, run on a fresh instance, gets its own
     * server.
     */
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void kindsOpenTabsAndCashingMovesACashCouponToUsed() {
        Servers.logIn(api, "13900001201");
        Activity kinds = Robolectric.buildActivity(CouponListTypeActivity.class).setup().get();
        // title_right_area opens the usage rules; the intent it starts is fed to a new
        // CouponUseRuleActivity.
        kinds.findViewById(R.id.title_right_area).performClick();
        Activity rules = Robolectric.buildActivity(CouponUseRuleActivity.class, shadowOf(kinds).getNextStartedActivity()).setup().get();
        assertTrue(shown(rules.getWindow().getDecorView()).contains("每笔投资限用一张优惠券"));
        // Each row pairs a kind's button with the type extra its intent must carry, e.g.
        // xianjinhongbao with 30; the intent of the last row, the cash kind, is kept to open the
        // list.
        int[][] rows = {{R.id.jiaxiquan, 20}, {R.id.putonghongbao, 10}, {R.id.shengrihongbao, 40}, {R.id.xianjinhongbao, 30}};
        Intent open = null;
        for (int[] row : rows) {
            kinds.findViewById(row[0]).performClick();
            open = shadowOf(kinds).getNextStartedActivity();
            assertEquals(row[1], open.getIntExtra("type", 0));
        }
        // Opened with the type 30 intent, so the title is the cash kind's name.
        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class, open).setup().get();
        assertEquals("现金红包", ((TextView) screen.findViewById(R.id.title_middle)).getText().toString());
        RecyclerView canUse = list(CouponCanUseFragment.instance);
        Servers.idleUntil(() -> canUse.getChildCount() == 1);
        // The message argument shows the whole joined text when the prefix does not match.
        assertTrue(shown(canUse), shown(canUse).startsWith("¥|5|投资金额: ≥0元|"));
        // The tap on a cash coupon cashes it and toasts at once; the list then reloads until the
        // empty picture is shown.
        canUse.getChildAt(0).performClick();
        assertEquals("领取成功,已存进钱包余额！", ShadowToast.getTextOfLatestToast());
        Servers.idleUntil(() -> emptyShown(canUse));
        assertEquals(0, canUse.getChildCount());

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // Tab 1 holds the used list, where the cashed coupon now appears marked as used.
        tabs.getTabAt(1).select();
        RecyclerView used = list(CouponHasUsedFragment.instance);
        Servers.idleUntil(() -> used.getChildCount() == 1);
        assertTrue(shown(used), shown(used).contains("已使用"));
    }

    @Test
    public void displayPerTypeEmptyTabAndPagingEnd() {
        Servers.logIn(api, "13900001202");
        CouponListActivity rate = open(20, "加息券");
        RecyclerView canUse = list(CouponCanUseFragment.instance);
        Servers.idleUntil(() -> canUse.getChildCount() == 1);
        // 加息券: rate x 100 with "%", no "¥"; the rules' amounts in yuan
        assertEquals("1.0|%|投资金额: ≥100元|投资期限:15~180 天|", shown(canUse).replaceAll("\\d{4}-\\d\\d-\\d\\d  过期\\|", ""));
        canUse.getChildAt(0).performClick(); // only cash coupons are cashed
        // No toast at all, so tapping a rate coupon shows nothing.
        assertNull(ShadowToast.getTextOfLatestToast());
        // An upward drag of 400 px asks for the next page; with a single coupon the screen toasts
        // that all are loaded, and the row count stays at 1.
        pull(canUse, -400);
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());
        assertEquals(1, canUse.getChildCount());
        ((TabLayout) rate.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The expired tab's fragment field is checked for null inside the condition, since it is
        // read only after the tab is selected.
        Servers.idleUntil(() -> CouponOverTimeFragment.instance != null && emptyShown(list(CouponOverTimeFragment.instance)));
        assertEquals(0, list(CouponOverTimeFragment.instance).getChildCount());

        open(10, "普通红包");
        // Read again after the second open, so the lookup follows the fragment of the newest
        // screen.
        RecyclerView plain = list(CouponCanUseFragment.instance);
        Servers.idleUntil(() -> plain.getChildCount() == 1);
        assertTrue(shown(plain), shown(plain).startsWith("¥|10|投资金额: ≥1000元|投资期限:30~365 天|"));
        api.stop(); // a refresh that cannot reach the server empties the list and says so
        // A downward drag of 400 px refreshes from the top, after the server has been stopped.
        pull(plain, 400);
        Servers.idleUntil(() -> "网络状态不好，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter count is checked rather than the child count, since the failure empties the
        // data, not just the rows on screen.
        assertEquals(0, plain.getAdapter().getItemCount());
        assertFalse(refreshing(plain)); // the failure ends the refresh too
    }

    @Test
    public void redEnvelopesListUnusedAndUsedAndOpenTheirPage() {
        String userId = Servers.logIn(api, "13900001203").getUserId();
        // Takes the first red packet the status endpoint returns for type 30 and status "1", then
        // posts its id to /api/redpacket/use so the used list gets one entry.
        JSONObject cash = Servers.post(api, "/openapi/redpacket/status/v2", "userId", userId, "type", "30", "status", "1")
                .getJSONObject("userRedPacketVOs").getJSONArray("content").getJSONObject(0);
        Servers.post(api, "/api/redpacket/use", "userId", userId, "userRedPacketId", cash.getString("id"));
        // no screen of the app holds these fragments; they are put into an app screen as any host would
        CouponListTypeActivity host = Robolectric.buildActivity(CouponListTypeActivity.class).setup().get();
        // commitNow adds both fragments synchronously, so their views exist on the following
        // lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RedEnvelopNoUsedFragment(), "no")
                .add(android.R.id.content, new RedEnvelopUsedFragment(), "used").commitNow();
        RecyclerView unused = ((SuperRecyclerView) host.getSupportFragmentManager().findFragmentByTag("no").getView()
                .findViewById(R.id.sp_recycler)).getRecyclerView();
        RecyclerView used = ((SuperRecyclerView) host.getSupportFragmentManager().findFragmentByTag("used").getView()
                .findViewById(R.id.sp_recycler)).getRecyclerView();
        // Both lists load independently; the wait covers three unused rows and one used row
        // together.
        Servers.idleUntil(() -> unused.getChildCount() == 3 && used.getChildCount() == 1);
        assertTrue(shown(used), shown(used).contains("|使用明细|现金券|"));
        used.getChildAt(0).findViewById(R.id.textView_title_see).performClick();
        // The used row's see link carries the detail URL that H5Address builds from the spent
        // packet's id.
        assertEquals(H5Address.getRedpacketdetails(cash.getString("id")), shadowOf(host).getNextStartedActivity().getStringExtra("url"));
        assertTrue(shown(unused), shown(unused).startsWith("10.00|查看|序列码|RP"));
        unused.getChildAt(0).findViewById(R.id.textView_title_see).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // For the unused row only the URL's shape is checked, with the id matched as digits.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").matches(".*/api/h5/redpacket/details\\?redPacketId=\\d+"));
    }

    /** What CouponListTypeActivity starts for a kind. */
    private static CouponListActivity open(int type, String name) {
        // Builds the intent CouponListActivity reads: the type extra picks the kind, and the name
        // extra is shown as the title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class);
        return Robolectric.buildActivity(CouponListActivity.class, intent.putExtra("type", type).putExtra("name", name)).setup().get();
    }

    /** A drag of dy pixels on a list inside a SpringView: up (dy < 0) loads more, down refreshes. */
    static void pull(RecyclerView list, int dy) {
        // Scrolls first so the drag starts at the end that matches its direction: the last item
        // for load-more, the first for refresh.
        list.scrollToPosition(dy < 0 ? list.getAdapter().getItemCount() - 1 : 0);
        // Idles on an always-true condition so queued scroll work can run before the touches.
        Servers.idleUntil(() -> true);
        // The list's parent is taken as the SpringView that handles the drag.
        View spring = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at (10, 500), then move and up at y = 500 + dy in 10 ms steps; e.g. dy = -400 ends
        // at y = 100, an upward drag.
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
    }

    /** Whether the SpringView around the list still shows its refresh header. */
    static boolean refreshing(View list) {
        // Looks for the header's refresh text among the visible texts of the list's parent.
        return shown((View) list.getParent()).contains("正在刷新");
    }

    /** The lists' empty picture. */
    static boolean emptyShown(View list) {
        // Compares the resource id the background was created from; a null background counts as
        // not empty.
        return list.getBackground() != null && shadowOf(list.getBackground()).getCreatedFromResId() == R.mipmap.shuju;
    }

    static RecyclerView list(Fragment fragment) {
        // The fragment must already have a view; sp_recycler1 is a different id from the
        // sp_recycler used by the red-envelope fragments.
        return fragment.getView().findViewById(R.id.sp_recycler1);
    }

    /** The texts of the visible TextViews under view, joined by '|'. */
    static String shown(View view) {
        if (view instanceof TextView) {
            // A TextView that is not VISIBLE adds nothing; a visible one adds its text and a
            // separator, so an empty text still gives "|".
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder s = new StringBuilder();
        // Only visible groups are descended, so a hidden group drops all of its children's text,
        // and a plain View gives an empty string.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                s.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return s.toString();
    }
}

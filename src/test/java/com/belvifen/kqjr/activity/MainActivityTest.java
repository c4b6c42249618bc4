/*
 * Checks MainActivity's four-page tab pager against an ApiServer started per test. The first test
 * covers a logged-out user's tabs and invite link. The second covers the home and more pages'
 * banners, products and links, and the third the my page's account summary and the screens its
 * rows open. setUp logs out any users left in the user table, so every test begins logged out.
 * Tests reach tab pages through page and tap links through click, which advances the looper clock
 * a second first. assertStarted consumes the next started intent, checks its target class and
 * returns it for checks on extras.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.activity.fragment.HomeFragment;
import com.belvifen.kqjr.activity.fragment.MoreFragment;
import com.belvifen.kqjr.activity.fragment.MyFragment;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.utils.UserUtil;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norlario.loopviews.LoopViewPager;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = Servers.startApi();
        // the user table outlives a test in this process
        while (UserUtil.isLogined()) {
            UserUtil.exitLoginedUser();
        }
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void tabsSendALoggedOutUserToLogInAndBackHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.tablehost);
        ViewGroup tabs = main.findViewById(R.id.button_group);
        assertEquals(4, pager.getAdapter().getCount());

        // Tab 1 is open to a logged-out user: the pager moves and no activity starts.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Tabs 2 and 3 need a login: the pager moves and LoginActivity starts. pause().resume()
        // stands for returning from it without logging in, which sends the pager back to tab 0
        // with its button checked.
        for (int tab = 2; tab <= 3; tab++) {
            tabs.getChildAt(tab).performClick();
            assertEquals(tab, pager.getCurrentItem());
            assertStarted(LoginActivity.class, main);
            controller.pause().resume();
            assertEquals(0, pager.getCurrentItem());
            assertTrue(((Checkable) tabs.getChildAt(0)).isChecked());
        }
        // The home invite link only shows a toast while logged out and starts nothing.
        main.findViewById(R.id.yaoqing).performClick();
        assertEquals("您未登录,请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeAndMoreShowTheServersBannersAndProductsAndTheirLinksOpen() {
        // Logged in before the activity is built, so its pages load with this user.
        Servers.logIn(api, "13900000201");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = page(main, HomeFragment.class);
        LoopViewPager banners = home.findViewById(R.id.viewPager_banner);
        ListView products = home.findViewById(R.id.mylistview);
        // Waits for both: the banner view list is null until banners load, and the products list
        // needs its two rows.
        Servers.idleUntil(() -> banners.getViewList() != null && products.getChildCount() == 2);
        assertEquals(2, banners.getViewList().size());
        // Each row joins product name, annual rate and term with spaces.
        assertEquals("新手专享01期 10.00% 30天", row(products.getChildAt(0)));
        assertEquals("稳盈宝A1708 9.00% 90天", row(products.getChildAt(1)));

        banners.getViewList().get(1).performClick();
        assertEquals(api.getUrl() + "/carousel/app/newer.html", assertStarted(WebActivity.class, main).getStringExtra("url"));
        Intent safety = click(home, R.id.anquanbaozhang, WebActivity.class);
        assertEquals(api.getUrl() + "/carousel/app/safe.html", safety.getStringExtra("url"));
        click(home, R.id.linear_newerzone, NewerZoneActivity.class);
        click(home, R.id.yaoqing, InviteActivity.class);

        // the web page: the url in its WebView, the title only when the caller gives one
        Activity web = Robolectric.buildActivity(WebActivity.class, safety).setup().get();
        // The shadow WebView records the last URL loaded; it must be the intent's url unchanged.
        assertEquals(safety.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // With no title extra, the middle title is hidden; the next build passes a title and
        // expects it shown.
        assertEquals(View.GONE, web.findViewById(R.id.title_middle).getVisibility());
        web = Robolectric.buildActivity(WebActivity.class, new Intent(web, WebActivity.class)
                .putExtra("url", api.getUrl() + "/agreement.html").putExtra("title", "注册协议")).setup().get();
        assertEquals("注册协议", ((TextView) web.findViewById(R.id.title_middle)).getText().toString());

        RecyclerView more = ((SuperRecyclerView) page(main, MoreFragment.class).findViewById(R.id.sp_recycler1)).getRecyclerView();
        // The more page's list holds two rows; tapping the first opens the same safety page as the
        // home link.
        Servers.idleUntil(() -> more.getChildCount() == 2);
        more.getChildAt(0).findViewById(R.id.rl).performClick();
        assertEquals(api.getUrl() + "/carousel/app/safe.html", assertStarted(WebActivity.class, main).getStringExtra("url"));
    }

    @Test
    public void myTabShowsTheAccountSummaryAndItsRowsOpenTheirScreens() throws IOException {
        String phone = "13900000301";
        Table_user user = Servers.logIn(api, phone);
        String id = user.getUserId(), token = user.getAccess_token();
        Servers.post(api, "/openapi/user/bank", "userId", id, "access_token", token, "real_name", "张三",
                "idCard", "110101199001011234", "mobile", phone, "bankCard", "6222020200112233445",
                "parentBankId", "0102", "parentBankName", "中国工商银行", "cityId", "1000");
        // The recharge page must report success, or the amounts asserted below would not hold.
        assertTrue(Servers.get(api.getUrl() + "/api/recharge?mobile=" + phone + "&amount=500000").contains("充值成功"));
        Servers.post(api, "/openapi/orderform/order", "userId", id, "access_token", token, "productId", "2", "amount", "100000");
        // The coupon count is read from the server, so the coupon label's expectation follows
        // whatever the server granted.
        int coupons = Servers.post(api, "/openapi/user/property/v2", "userId", id, "access_token", token).getIntValue("redPacketNum");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.button_group)).getChildAt(3).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        View my = page(main, MyFragment.class);
        TextView total = my.findViewById(R.id.textView_total_assets);
        Servers.idleUntil(() -> total.getText().length() > 0);
        // A top-up posted as 500000 and an order of 100000 show as 5000.00 total and 1000.00
        // invested, with the wallet keeping the difference, 4000.00.
        assertEquals("5000.00", total.getText().toString());
        assertEquals("4000.00", text(my, R.id.purseremain));
        assertEquals("0.00", text(my, R.id.zuorishouyi));
        assertEquals("(卡券-" + coupons + "张)", text(my, R.id.tv_coupon));
        assertEquals("1000.00元", text(my, R.id.tv_zaitouzij));
        assertEquals("已认证", text(my, R.id.tv_renzhen_status));

        click(my, R.id.re_tradedetail, TradeDetailActivity.class);
        click(my, R.id.propertytotal, AssetDetailsActivity.class);
        // The yesterday-earnings value shown on the page is passed to the details screen as the
        // zuorishouyi extra.
        assertEquals("0.00", click(my, R.id.yesterday_earnings, EarningsDetailsActivity.class).getStringExtra("zuorishouyi"));
        click(my, R.id.lly_qianbao, MyPurseActivity.class);
        click(my, R.id.re_investmentrecords, MyInvestmentActivity.class);
        click(my, R.id.re_myreward, CouponListTypeActivity.class);
        click(my, R.id.lly_identification, BankCardBindedActivity.class);
        // Reading code with default 0 and expecting 1 shows the extra was set.
        assertEquals(1, click(my, R.id.lly_more, MoreActivity.class).getIntExtra("code", 0));
        click(my, R.id.lly_helpcenter, WebActivity.class);
        my.findViewById(R.id.title_right_area).performClick();
        assertStarted(MessageActivity.class, main);
        // Recharge starts its screen only after a server reply, so click expects nothing here and
        // the test waits for a started activity.
        click(my, R.id.tv_chongzhi, null);
        Servers.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(1, assertStarted(PreRechargeActivity.class, main).getIntExtra("attestation", 0));
    }

    /** A person's tap on a link (links share a listener that drops taps within a second). */
    private static Intent click(View page, int id, Class<?> opens) {
        // One second on the looper clock keeps this tap from landing within a second of the
        // previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(id).performClick();
        // Passing null for opens lets a caller wait for a delayed start itself.
        return opens == null ? null : assertStarted(opens, (Activity) page.getContext());
    }

    private static View page(MainActivity main, Class<? extends Fragment> tab) {
        // Returns the view of the first attached fragment of the tab's class; if none is attached,
        // fails with that class in the message.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(tab);
    }

    static Intent assertStarted(Class<?> screen, Activity from) {
        // getNextStartedActivity consumes the intent, so successive calls check successive starts;
        // if nothing started, next is null and the check fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String row(View row) {
        return ((TextView) row.findViewById(R.id.productname)).getText() + " " + ((TextView) row.findViewById(R.id.nianhuashouyi)).getText()
                + " " + ((TextView) row.findViewById(R.id.touziqixian)).getText();
    }
}

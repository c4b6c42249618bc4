/*
 * Opens product detail screens the way a user reaches them, by tapping a row in the newcomer zone.
 * It checks what each product state shows, the H5 pages behind the links and the pager, the
 * investment records and where the buy button leads. openFromNewerZone yields the intent, and
 * detail builds the screen from it and waits for the remaining amount to load. click taps a view
 * and returns the intent it started, and loadedUrl reads the URL a WebView last loaded. The buy
 * test reuses one product intent while the user goes from logged out, to logged in without
 * attestation, to funded.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.ProductListTest.names;
import static com.belvifen.kqjr.activity.ProductListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.belvifen.kqjr.Servers;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.belvifen.kqjr.adapter.ViewPagerProductDetailAdapter;
import com.belvifen.kqjr.db.Table_user;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stubserver.ApiServer;

/** The product detail screen of each product type, its pages and buy routing; a product's investment records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ProductDetailActivityTest {
    private ApiServer api;

    @After
    public void stop() {
        api.stop();
    }

    /** Taps the newcomer zone's row of the product as a person would; returns the intent it started. */
    static Intent openFromNewerZone(String name) {
        NewerZoneActivity zone = Robolectric.buildActivity(NewerZoneActivity.class).setup().get();
        RecyclerView list = zone.findViewById(R.id.sp_recycler1);
        // The rows come from an asynchronous request, so the test waits for the name before
        // indexOf picks that row's child to click.
        Servers.idleUntil(() -> names(list).contains(name));
        list.getChildAt(names(list).indexOf(name)).performClick();
        return shadowOf(zone).getNextStartedActivity();
    }

    /**
     * Builds the detail screen from an intent and returns only once tv_sheng_money has text, which
     * marks that the product data has arrived.
     */
    static ProductDetailActivity detail(Intent intent) {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView rest = detail.findViewById(R.id.tv_sheng_money);
        Servers.idleUntil(() -> rest.getText().length() > 0);
        return detail;
    }

    /**
     * Clicks the view and returns the intent that the click started, or null when it started none.
     */
    static Intent click(ProductDetailActivity detail, int id) {
        detail.findViewById(id).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    /**
     * Reads the last URL loaded by the WebView with id webView under root. This works on an
     * activity's decor view and on a fragment's view alike.
     */
    static String loadedUrl(View root) {
        return shadowOf((WebView) root.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void eachProductTypeShowsItsDetailsPagesAndRecords() {
        api = Servers.startApi();
        // Each row gives a product name, its buy-button text and its remaining amount. The earning
        // and repaid products show 0元, while the open one still has 47500元.
        String[][] products = {{"新手专享00期", "收益中", "0元"}, {"新手体验标", "已还款", "0元"}, {"新手专享01期", "立即购买", "47500元"}};
        ProductDetailActivity detail = null;
        for (String[] p : products) {
            detail = detail(openFromNewerZone(p[0]));
            assertEquals(p[0], ((TextView) detail.findViewById(R.id.title_middle)).getText().toString());
            assertEquals(p[1], ((Button) detail.findViewById(R.id.button_buy)).getText().toString());
            assertEquals(p[2], ((TextView) detail.findViewById(R.id.tv_sheng_money)).getText().toString());
        }
        // After the loop, detail is the screen of the last product, 新手专享01期, so the 30-day term
        // and every link below belong to product 1.
        assertEquals("30天", ((TextView) detail.findViewById(R.id.deadline)).getText().toString());

        // 项目详情 and 资金保障 open their H5 pages; the pager's fragments show the same pages
        Intent page = click(detail, R.id.xiangmuxiangqing);
        assertEquals("项目详情", page.getStringExtra("title"));
        String url = api.getUrl() + "/api/h5/product/details?productId=1";
        assertEquals(url, loadedUrl(Robolectric.buildActivity(WebActivity.class, page).setup().get().getWindow().getDecorView()));
        // A separate adapter on the same fragment manager supplies the pager's fragments: index 0
        // is the project page and index 2 the safety page. Each fragment is added with commitNow,
        // so its view and WebView exist before they are read.
        ViewPagerProductDetailAdapter pages = new ViewPagerProductDetailAdapter(detail.getSupportFragmentManager());
        Fragment project = pages.getItem(0);
        detail.getSupportFragmentManager().beginTransaction().add(R.id.lly_body, project).commitNow();
        assertEquals(url, loadedUrl(project.getView()));
        page = click(detail, R.id.zijinbaozhang);
        assertEquals("资金保障", page.getStringExtra("title"));
        url = api.getUrl() + "/api/h5/product/safty?productId=1";
        // For 资金保障 the intent's url extra is compared directly, without building a WebActivity.
        assertEquals(url, page.getStringExtra("url"));
        Fragment safety = pages.getItem(2);
        detail.getSupportFragmentManager().beginTransaction().add(R.id.lly_body, safety).commitNow();
        assertEquals(url, loadedUrl(safety.getView()));

        // 投资记录: the product's investors, newest first, in yuan
        InvestmentRecordActivity records = Robolectric.buildActivity(InvestmentRecordActivity.class,
                click(detail, R.id.touzijilu)).setup().get();
        ViewGroup list = records.findViewById(R.id.mylistview1);
        // Waits for two records. Phones are masked to their first three and last four digits, and
        // amounts are shown as whole yuan.
        Servers.idleUntil(() -> texts(list, R.id.person).size() == 2);
        assertEquals(List.of("137****4444", "139****2222"), texts(list, R.id.person));
        assertEquals(List.of("500", "2000"), texts(list, R.id.jine));

        // the paged investment details of a product
        ProductInvestmentDetailsActivity details = Robolectric.buildActivity(ProductInvestmentDetailsActivity.class,
                new Intent().putExtra("productId", "6")).setup().get();
        // The rows live in the RecyclerView inside the SuperRecyclerView, so texts reads that
        // inner view.
        ViewGroup rows = ((SuperRecyclerView) details.findViewById(R.id.sp_recycler)).getRecyclerView();
        Servers.idleUntil(() -> texts(rows, R.id.textView_phone).size() == 2);
        assertEquals(List.of("136****5555", "135****7777"), texts(rows, R.id.textView_phone));
        assertEquals(List.of("30000.00", "50000.00"), texts(rows, R.id.textView_amount));
    }

    @Test
    public void buyNeedsLoginThenAttestation() {
        api = Servers.startApi();
        Intent product = openFromNewerZone("新手专享01期");
        // While logged out, the buy button starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), click(detail(product), R.id.button_buy).getComponent().getClassName());

        Table_user user = Servers.logIn(api, "13700001001");
        ProductDetailActivity detail = detail(product);
        // The button is tapped repeatedly until an alert dialog exists, because the screen's data
        // arrives asynchronously and one tap could come too early.
        Servers.idleUntil(() -> {
            detail.findViewById(R.id.button_buy).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the positive button's handler runs and starts its activity
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BindCardActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // After BuyTest.fund, a fresh screen is built from the same product intent, and its buy
        // button now opens the amount input.
        BuyTest.fund(api, user.getUserId(), user.getPhone(), 0);
        ProductDetailActivity attested = detail(product);
        Servers.idleUntil(() -> {
            attested.findViewById(R.id.button_buy).performClick();
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below
            // can still take it.
            return shadowOf(attested).peekNextStartedActivity() != null;
        });
        Intent buy = shadowOf(attested).getNextStartedActivity();
        assertEquals(ProductInputAmountActivity.class.getName(), buy.getComponent().getClassName());
        // The product's json_data extra passes unchanged from the zone's intent to the amount
        // screen.
        assertEquals(product.getStringExtra("json_data"), buy.getStringExtra("json_data"));
    }
}

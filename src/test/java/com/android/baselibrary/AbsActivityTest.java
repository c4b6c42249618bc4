/*
 * Checks that a product row tapped in the list reaches ProductDetailActivity through the Intent
 * alone, and that each field is formatted there. It takes the first row of the API server's
 * product list and binds it with ProductListAdapter in a bare host Activity. It then clicks the
 * row, captures the started Intent and stops the server before building the detail screen, so the
 * screen cannot fetch anything. Each shown text is compared with the raw JSON of that row.
 */
package com.android.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.adapter.ProductListAdapter;
import com.belvifen.kqjr.bean.valueobject.ProductVOa;
import com.symenix.xinrencaifu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AbsActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void productDetailShowsTheListRowThatTheIntentCarriesAsJson() {
        ApiServer api = Servers.startApi();
        JSONObject reply = Servers.post(api, "/api/product/list", "status", "1");
        // Expected values come from this raw JSON rather than from the parsed bean, so a parsing
        // mistake in the bean cannot hide behind matching expectations.
        JSONObject row = reply.getJSONObject("investmentPageVO").getJSONArray("content").getJSONObject(0);
        ProductVOa products = JSON.parseObject(reply.toJSONString(), ProductVOa.class);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        ProductListAdapter adapter = new ProductListAdapter(host);
        adapter.setList_items(products.getInvestmentPageVO().getContent());
        // A FrameLayout parent and view type 0 are enough to inflate one row; position 0 matches
        // the row taken above.
        ProductListAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.layout_root).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        api.stop(); // the detail screen shows only what the Intent carries

        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        assertEquals(row.getString("name"), text(detail, R.id.title_middle));
        // rate is a fraction, so 0.1 is expected as "10.00%".
        assertEquals(String.format("%.2f%%", row.getDoubleValue("rate") * 100), text(detail, R.id.textView_product_rate));
        assertEquals(row.getIntValue("deadline") + "天", text(detail, R.id.deadline));
        // Amounts are divided by 100 with integer division, e.g. 123456 is expected as "1234元".
        assertEquals(row.getLongValue("targetAmount") / 100 + "元", text(detail, R.id.intotal));
        assertEquals(row.getLongValue("remainAmount") / 100 + "元", text(detail, R.id.tv_sheng_money));
        assertEquals("认购结束： " + row.getString("unshelveDate"), text(detail, R.id.tv_end_time));
        // Only the first ten characters of payBackDate are shown, its date part when it starts as
        // yyyy-MM-dd.
        assertEquals("回款日期： " + row.getString("payBackDate").substring(0, 10), text(detail, R.id.tv_hui_time));
    }
}

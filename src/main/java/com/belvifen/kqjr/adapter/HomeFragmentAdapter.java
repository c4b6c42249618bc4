/*
 * Fills the home product list: each row shows a product's name, its rate as formatted by
 * ProductUtil.displayRateTwo, and its term in days, and a click opens ProductDetailActivity for
 * that product. The activity passed in serves both as the inflater's context and as the starter of
 * the detail screen.
 */
package com.belvifen.kqjr.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.utils.ProductUtil;

import java.util.List;

/**
 * 首页产品列表: 名称, 年化收益率, 期限; 点击进入产品详情
 */
public class HomeFragmentAdapter extends BaseAdapter {
    List<ProductVO> list_items;
    Activity activity;

    public HomeFragmentAdapter(List<ProductVO> list_items, Activity activity) {
        this.list_items = list_items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list_items.size();
    }

    @Override
    public Object getItem(int position) {
        return list_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_home_product, parent, false);
        }
        // final so that the row's click listener can use it; the listener is replaced on every
        // bind, so a reused row opens the product it currently shows.
        final ProductVO productVO = list_items.get(position);
        ((TextView) convertView.findViewById(R.id.productname)).setText(productVO.getName());
        ((TextView) convertView.findViewById(R.id.nianhuashouyi)).setText(ProductUtil.displayRateTwo(productVO.getRate()));
        ((TextView) convertView.findViewById(R.id.touziqixian)).setText(productVO.getDeadline() + "天");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductDetailActivity.class);
                // Sends type 1, the product id turned into a string by concatenating it with empty
                // text, and the whole ProductVO as JSON through putJsonDataToIntent.
                intent.putExtra("type", 1);
                intent.putExtra("product_id", productVO.getProductShowVO().getProductId() + "");
                // putJsonDataToIntent returns the intent to start, so its result replaces the
                // local.
                intent = BaseActivity.putJsonDataToIntent(productVO, intent);
                activity.startActivity(intent);
            }
        });
        return convertView;
    }
}

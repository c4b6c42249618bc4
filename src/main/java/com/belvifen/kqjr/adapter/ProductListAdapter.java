/*
 * Shows investment products as RecyclerView rows: each element of list_items becomes one
 * item_product row with its name, rate, term, progress and remaining amount, plus a badge and
 * state label chosen from its type, status and home-push flag. Callers supply data through
 * setList_items or empty it with clear, and neither method notifies the RecyclerView, so the
 * caller must trigger a refresh. onBindViewHolder picks one of three detail-screen modes from the
 * status and attaches a click listener that opens ProductDetailActivity with the product id and
 * the element as JSON.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVOa;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.view.SpringProgressHomeView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {


    /**
     * Starts empty, so getItemCount is 0 before any data is set; after setList_items it is the
     * caller's own list object.
     */
    List<ProductVOa.InvestmentPageVOBean.ContentBean> list_items = new ArrayList<>();
    Context context;

    public ProductListAdapter(Context context) {
        this.context = context;
    }

    public void setList_items(List<ProductVOa.InvestmentPageVOBean.ContentBean> list_items) {
        // A null argument is ignored, leaving the previous list in place.
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    public void clear() {
        // Empties the held list in place, which also empties the list the caller passed to
        // setList_items, since it is the same object.
        list_items.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // With recycling off for this holder, the colors, visibility and listeners set for one
        // status do not carry over to a row with another status, since the branches below only set
        // some of them.
        holder.setIsRecyclable(false);
        final ProductVOa.InvestmentPageVOBean.ContentBean productVO = getItem(position);
        // productVO and bean are the same list element; both read list_items at position.
        final ProductVOa.InvestmentPageVOBean.ContentBean bean = list_items.get(position);


        if (bean.getType() == 1) {
            holder.iv.setVisibility(View.VISIBLE);
            holder.iv.setImageResource(R.mipmap.icon_newproduct_tag);
        } else {
            holder.iv.setVisibility(View.GONE);
        }

        holder.productfragmentProductName.setText(bean.getName());
        DecimalFormat df = new DecimalFormat("0.00");
        // The rate is shown as a percentage with two decimals, so a rate of 0.085 becomes 8.50%.
        holder.number1.setText(df.format(bean.getRate()*100) + "%");
        holder.productfragmentDay.setText(bean.getDeadline() + "天");
        DecimalFormat df1 = new DecimalFormat("0.0");
        double percent = ProductUtil.formatPercent(bean)*100;
        // The fraction from formatPercent is scaled to a one-decimal percentage, so 0.456 shows as
        // 45.6%.
        holder.productfragmentPercent.setText(df1.format(percent) + "%");
        // The remaining amount is divided by 100 before the 元 suffix is appended.
        holder.productfragmentIncome.setText(bean.getRemainAmount() / 100 + "元");
        // Status 2 or -5 opens the detail screen in mode 1; statuses not matched by any branch get
        // no click listener and keep the default look.
        if (bean.getStatus() == 2 || bean.getStatus() == -5) {
            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("product_id", "" + bean.getId());
                    intent = BaseActivity.putJsonDataToIntent(bean, intent);
                    ProductListAdapter.this.context.startActivity(intent);
                }
            });
            // With the home-push flag set, type-1 rows keep the new-product badge and other types
            // switch to the recommend badge; without it, non-type-1 rows hide the badge.
            if (bean.getPushAppHome()==1) {
                if(bean.getType() == 1){

                }else{
                    holder.iv.setVisibility(View.VISIBLE);
                    holder.iv.setImageResource(R.mipmap.icon_recommend);
                }
            } else if (bean.getType() != 1) {
                holder.iv.setVisibility(View.GONE);
            }
        } else if (bean.getStatus() == 4 || bean.getStatus() == 5 || bean.getStatus() == 6 || bean.getStatus() == 7 || bean.getStatus() == 8 || bean.getStatus() == -2) {
            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("product_id", "" + bean.getId());
                    intent = BaseActivity.putJsonDataToIntent(bean, intent);
                    ProductListAdapter.this.context.startActivity(intent);
                }
            });
            holder.productfragmentPercent.setTextColor(Color.parseColor("#bfbfbf"));
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setTextColor(Color.parseColor("#efbc77"));
            holder.state.setText("收益中");

        } else if (bean.getStatus() == 9 || bean.getStatus() == 3) {//已还款
            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("product_id", "" + bean.getId());
                    intent = BaseActivity.putJsonDataToIntent(bean, intent);
                    ProductListAdapter.this.context.startActivity(intent);
                }
            });
            if (bean.getType() == 1) {
                holder.iv.setVisibility(View.VISIBLE);
            }
            holder.number1.setTextColor(Color.parseColor("#8b8eb2"));
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setTextColor(context.getResources().getColor(R.color.colorDefault));
            holder.state.setText("已还款");
        }
        // Progress is collected over target as a float, so 30000 of 120000 gives 0.25 and a bar
        // value of 25 out of 100; a target of 0 yields Infinity or NaN here rather than an
        // exception.
        Float fl = (float) productVO.getCollectedAmount() / (float) productVO.getTargetAmount();
        holder.springProgressHomeView.setMaxCount(100);
        holder.springProgressHomeView.setCurrentCount(fl * 100);
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public ProductVOa.InvestmentPageVOBean.ContentBean getItem(int position) {
        return list_items.get(position);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the inflated row, so every bound
     * id must exist in item_product.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.number1)
        TextView number1;
        @BindView(R.id.productfragment_product_name)
        TextView productfragmentProductName;
        @BindView(R.id.productfragment_income)
        TextView productfragmentIncome;
        @BindView(R.id.productfragment_day)
        TextView productfragmentDay;
        @BindView(R.id.productfragment_percent)
        TextView productfragmentPercent;
        @BindView(R.id.layout_root)
        AutoRelativeLayout layoutRoot;
        @BindView(R.id.iv_zt)
        TextView state;
        @BindView(R.id.spring_progress_view)
        SpringProgressHomeView springProgressHomeView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

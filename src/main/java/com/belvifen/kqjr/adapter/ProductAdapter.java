/*
 * Shows ProductVO entries in a RecyclerView as item_product_circle rows, with products pushed to
 * the app home page first. setList_items takes the caller's list and stable-sorts it by that flag.
 * onBindViewHolder wires a tap to ProductDetailActivity for the entry at the position. invateData
 * then splits the list again into home and other products to fill the row. The two orders match
 * only because of that sort, so a tap reaches the product the row shows.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.widget.CircleProgressView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    /**
     * Empty until setList_items is called. The caller's list is kept by reference, so clear
     * empties it as well.
     */
    List<ProductVO> list_items = new ArrayList<>();
    private List<ProductVO> productVOs1;
    public ProductAdapter(Context context) {
        this.context = context;
    }
    Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_circle, parent, false));
    }

    public void setList_items(List<ProductVO> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
            //与显示顺序一致(推荐首页的在前), 点击才取到同一产品
            Collections.sort(list_items, new Comparator<ProductVO>() {
                @Override
                public int compare(ProductVO a, ProductVO b) {
                    // Returns 1 when only b is pushed home, -1 when only a is, and 0 otherwise.
                    // Collections.sort is stable, so [A(0), B(1), C(0)] becomes [B, A, C]. The
                    // sort reorders the caller's list in place.
                    return (b.getPushAppHome() == 1 ? 1 : 0) - (a.getPushAppHome() == 1 ? 1 : 0);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The listener reads list_items when tapped, not when bound. It sends type 1, the product
        // id from getProductShowVO, and the entry added by putJsonDataToIntent.
        holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("product_id",list_items.get(position).getProductShowVO().getProductId() +"");
                intent = BaseActivity.putJsonDataToIntent(list_items.get(position), intent);
                context.startActivity(intent);
            }
        });
        resetViewHolder(holder);
        invateData(holder, position);
    }

    private void resetViewHolder(ViewHolder holder) {
    }

    /**
     * Rebuilds both groups from the whole list on every bind, so binding one row costs a pass over
     * all entries.
     */
    private void invateData(ViewHolder holder, int position) {
        if (!list_items.isEmpty()) {
            // products pushed to the app home page are shown first, the others after them
            List<ProductVO> homeProducts = new ArrayList<>();
            List<ProductVO> otherProducts = new ArrayList<>();

            for (ProductVO list_item : list_items) {
                if(list_item.getPushAppHome() ==1){
                    homeProducts.add(list_item);
                }else{
                    otherProducts.add(list_item);
                }
            }

            // Positions past the home group index the other products: with 2 home products,
            // position 3 shows otherProducts.get(1).
            if (position > homeProducts.size() - 1) {
                holder.productfragmentProductName.setText(otherProducts.get(position - homeProducts.size()).getName());

                DecimalFormat df = new DecimalFormat("0.00");
                // The rate fraction is scaled by 100 with two decimals and no percent sign, so
                // 0.0825 shows 8.25.
                holder.number1.setText(String.valueOf(df.format(otherProducts.get(position - homeProducts.size()).getRate() * 100)));
                holder.productfragmentDay.setText("" + otherProducts.get(position - homeProducts.size()).getDeadline());

                // Other products show the percent cut to a whole number, so 45.6 shows as 45%, and
                // they hide the tag. The circle animates from 0 to that whole value with 1400 as
                // the last argument.
                double  percent = ProductUtil.formatPercent(otherProducts.get(position - homeProducts.size()))*100;
                holder.circleProgressView.animation(0, (int) percent, 1400);
                holder.productfragmentPercent.setText((int) percent + "%");
                holder.productfragmentTag.setVisibility(View.GONE);
                holder.productfragmentIncome.setText("" + otherProducts.get(position - homeProducts.size()).getRemainAmount() / 100);
                holder.atleast.setText(otherProducts.get(position - homeProducts.size()).getMinQuota() / 100 + "元起投");
                if (otherProducts.get(position - homeProducts.size()).getType()==1) {
                    holder.iv.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE keeps the image's space, so the row layout does not shift between
                    // products.
                    holder.iv.setVisibility(View.INVISIBLE);

                }
            } else {
                if (homeProducts.get(position).getType()==1) {
                    holder.iv.setVisibility(View.VISIBLE);
                }else{
                    holder.iv.setVisibility(View.INVISIBLE);
                }

                holder.productfragmentProductName.setText(homeProducts.get(position).getName());
                DecimalFormat df = new DecimalFormat("0.00");
                holder.number1.setText(String.valueOf(df.format(homeProducts.get(position).getRate() * 100)));
                holder.productfragmentDay.setText("" + homeProducts.get(position).getDeadline());

                // Home products show one decimal, such as 45.6%, and the tag button, while the
                // circle still gets the whole number 45.
                double  percent = ProductUtil.formatPercent(homeProducts.get(position))*100;
                holder.circleProgressView.animation(0, (int) percent, 1400);
                 DecimalFormat df1 = new DecimalFormat("0.0");
                holder.productfragmentPercent.setText(df1.format(percent) + "%");
                holder.productfragmentTag.setVisibility(View.VISIBLE);
                holder.productfragmentIncome.setText("" + homeProducts.get(position).getRemainAmount() / 100);
                holder.atleast.setText(homeProducts.get(position).getMinQuota() / 100 + "元起投");
            }
        }
    }

    /**
     * Empties the held list, which after setList_items is the caller's own. No refresh is
     * triggered here.
     */
    public void clear() {
        list_items.clear();
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    /**
     * Binds each annotated field by its id through ButterKnife when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.number1)
        TextView number1;
        @BindView(R.id.number2)
        TextView number2;
        @BindView(R.id.productfragment_tag)
        Button productfragmentTag;
        @BindView(R.id.productfragment_product_name)
        TextView productfragmentProductName;
        @BindView(R.id.productfragment_income)
        TextView productfragmentIncome;
        @BindView(R.id.productfragment_day)
        TextView productfragmentDay;
        @BindView(R.id.circleProgressView)
        CircleProgressView circleProgressView;
        @BindView(R.id.productfragment_percent)
        TextView productfragmentPercent;
        @BindView(R.id.layout_root)
        AutoLinearLayout layoutRoot;
        @BindView(R.id.atleast)
        TextView atleast;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}

/*
 * Lists finished products as RecyclerView rows built from item_done_fragment. It uses the same row
 * fields and formatting as ProductAdapterIng but has no tap handling. setList_items, clear and
 * getItemCount all work on one shared list field that onBindViewHolder reads by position. None of
 * these methods notifies the RecyclerView, so callers must do that after they change the data.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.widget.CircleProgressView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductDoneAdapter extends RecyclerView.Adapter<ProductDoneAdapter.ViewHolder> {
    List<ProductVO> list_items = new ArrayList<>();
    Context context;

    public ProductDoneAdapter(Context context) {
        this.context = context;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_done_fragment, parent, false));
    }

    /**
     * Null input keeps the current list. A non-null list is held by reference, not copied.
     */
    public void setList_items(List<ProductVO> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
        }

    }

    public void onBindViewHolder(ViewHolder holder, int position) {

        invateData(holder, position);
    }

    private void invateData(final ViewHolder holder, final int position) {
        // The image shows only for type 1. INVISIBLE keeps its space, so the row layout does not
        // shift.
        if (list_items.get(position).getType() == 1) {
            holder.iv.setVisibility(View.VISIBLE);
        } else {
            holder.iv.setVisibility(View.INVISIBLE);
        }
        holder.productfragmentProductName.setText(list_items.get(position).getName());
        DecimalFormat df = new DecimalFormat("0.00");
        // For example, a rate of 0.12 times 100 formats as 12.00.
        holder.number1.setText(String.valueOf(df.format(list_items.get(position).getRate() * 100)));
        holder.productfragmentDay.setText(list_items.get(position).getDeadline() + "");
        // With a formatPercent value of 0.3 the ring animates to 30 and the label reads 30.0%. The
        // ring gets the int-cast value, while the label keeps one decimal.
        double percent = ProductUtil.formatPercent(list_items.get(position)) * 100;
        holder.circleProgressView.animation(0, (int) percent, 1400);
        DecimalFormat df1 = new DecimalFormat("0.0");
        holder.productfragmentPercent.setText(df1.format(percent) + '%');
        // The remaining and minimum amounts are divided by 100 here, and the minimum text gets a
        // fixed suffix.
        holder.productfragmentIncome.setText(list_items.get(position).getRemainAmount() / 100 + "");
        holder.atleast.setText(list_items.get(position).getMinQuota() / 100 + "元起投");
    }
    /**
     * Clears the list object in place, so a list passed to setList_items is emptied for its owner
     * too.
     */
    public void clear() {
        list_items.clear();
    }

    public int getItemCount() {
        return list_items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.number1)
        TextView number1;
        @BindView(R.id.number2)
        TextView number2;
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
        @BindView(R.id.iv)
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}

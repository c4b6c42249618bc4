/*
 * Shows coupon entries in a RecyclerView, one item_hongbaohui row each, and writes the same fixed
 * used-status text on every row. Data arrives through setList_items, which keeps the caller's list
 * object; getItemCount and onBindViewHolder read that list, and the caller must notify the
 * RecyclerView after changes. Rows have no click handling. The type given at construction selects
 * a rate display for 20 and an amount display otherwise.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.bean.valueobject.CouponList;

import java.util.ArrayList;
import java.util.List;

public class CouponHasUsedFragmentAdapter extends RecyclerView.Adapter<CouponHasUsedFragmentAdapter.ViewHolder> {
    /**
     * Starts empty; setList_items swaps in the caller's list object itself, so clear() empties the
     * caller's list as well.
     */
    List<CouponList.UserRedPacketVOsBean.ContentBean> list_items = new ArrayList<>();

    Context context;

    /**
     * Only compared against 20 when binding, to choose between the rate view and the amount view.
     */
    int type;

    public CouponHasUsedFragmentAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }


    /**
     * A null list is ignored and the current one is kept; the caller must notify the RecyclerView
     * afterwards.
     */
    public void setList_items(List<CouponList.UserRedPacketVOsBean.ContentBean> list) {
        if (list != null){
            this.list_items = list;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hongbaohui, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list_items.get(position).getRedPacketVO() != null){
            if (type == 20){
                holder.txt_money_type.setVisibility(View.GONE);
                holder.percent_hint.setVisibility(View.VISIBLE);
                // The rate times 100.0 is shown as a decimal, so a rate of 0.5 shows as 50.0.
                holder.money.setText(""+ list_items.get(position).getRedPacketVO().getRate()*100.0);
            }else{
                holder.percent_hint.setVisibility(View.GONE);
                // The amount is divided by 100 for display, so 5000 shows as 50.
                holder.money.setText(""+list_items.get(position).getRedPacketVO().getAmount()/100);
            }

            if (list_items.get(position).getRedPacketVO().getRedPacketRuleVO() != null){
                // The minimum order amount is divided by 100 as well; 10000 reads as 100 before
                // the currency label.
                holder.touzijine.setText("投资金额: ≥"+(list_items.get(position).getRedPacketVO().getRedPacketRuleVO().getOrderFormAmountMin()/100) + "元");
                // The min~max deadline range is shown here without a unit suffix.
                holder.qixian.setText("投资期限: "+list_items.get(position).getRedPacketVO().getRedPacketRuleVO().getProductDeadlineMin()+"~"+list_items.get(position).getRedPacketVO().getRedPacketRuleVO().getProductDeadlineMax());
            }else{
                holder.touzijine.setText("投资金额: ≥0元" );
                holder.qixian.setText("投资期限: 0~0");
            }
        }else{
            // Without a red-packet object, the money text is blanked and the zero-rule texts are
            // written, so these three views never keep another entry's values.
            holder.money.setText("");
            holder.touzijine.setText("投资金额: ≥0元" );
            holder.qixian.setText("投资期限: 0~0");
        }
        // Every row gets this status text regardless of the entry's data.
        holder.txt_money_status.setText("已使用");
        // A null overdue date would print as the text null, because it is concatenated directly.
        String time = list_items.get(position).getOverdueDate();
        holder.guoqidate.setText(time+"  过期");

    }


    @Override
    public int getItemCount() {
        return list_items.size();
    }


    /**
     * Clears the list in place, including the caller's own list object; the caller must notify the
     * RecyclerView.
     */
    public void clear() {
        list_items.clear();
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills all eight fields, so they
     * are ready once construction returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.background)
        LinearLayout  rly_bg;
        @BindView(R.id.txt_money_type)
        TextView   txt_money_type;
        @BindView(R.id.touzijine)
        TextView   touzijine;
        @BindView(R.id.money)
        TextView   money;
        @BindView(R.id.qixian)
        TextView   qixian;

        @BindView(R.id.guoqidate)
        TextView   guoqidate;
        @BindView(R.id.percent_hint)
        TextView   percent_hint;
        @BindView(R.id.txt_money_status)
        TextView   txt_money_status;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

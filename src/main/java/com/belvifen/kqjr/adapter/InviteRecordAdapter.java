/*
 * RecyclerView adapter for invite records that shows the phone string, the order amount and the
 * reward amount for each entry. Both amounts arrive as strings and are parsed to ints before being
 * scaled down by 100 for display. setList_items and clear act on the caller's list without
 * notifying the view, so the caller must trigger the refresh.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.bean.valueobject.InviteRecordListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.ViewHolder>{
    Context context;
    List<InviteRecordListBean.InvestListBean.ContentBean> list_items = new ArrayList<>();

    public InviteRecordAdapter(Context context){
        this.context = context;
    }
    /**
     * A null argument is ignored and the previous list stays in place.
     */
    public void setList_items(List<InviteRecordListBean.InvestListBean.ContentBean> list_items) {
        if (list_items != null)
            this.list_items = list_items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.phone) TextView phone;
        @BindView(R.id.touzijine) TextView touzijine;
        @BindView(R.id.jianglijine) TextView jianglijine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public void clear(){list_items.clear();}

    @Override
    public InviteRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_inviterecord,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InviteRecordAdapter.ViewHolder holder, int position) {
        DecimalFormat df = new DecimalFormat("0.00");
        holder.phone.setText(list_items.get(position).getPhone());
        // Integer.parseInt throws NumberFormatException for null, empty or non-digit text, and for
        // values outside the int range. For example, "150000" is shown as 1500.00.
        int orderAmount = Integer.parseInt(list_items.get(position).getOrderAmount());
        holder.touzijine.setText(String.valueOf(df.format(orderAmount/100.00)));
        // The reward is parsed and scaled the same way as the order amount, so "2550" is shown as
        // 25.50.
        int rewardAmount = Integer.parseInt(list_items.get(position).getRewardAmount());
        holder.jianglijine.setText(String.valueOf(df.format(rewardAmount/100.00)));

    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }
}

/*
 * Fills RecyclerView rows for finished investment orders with the product name, the rate as a
 * percentage, the deadline in days, the payback date, the order amount and the profit.
 * setList_items swaps in the caller's list and ignores null, and clear() empties that same list.
 * Neither call notifies the RecyclerView, so callers must refresh it afterwards. Each ViewHolder
 * gets its TextViews bound by ButterKnife when it is created.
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
import com.belvifen.kqjr.bean.valueobject.OrderRecord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InvestmentDoneFragmentAdapter extends RecyclerView.Adapter<InvestmentDoneFragmentAdapter.ViewHolder> {
    Context context;
    List<OrderRecord.OrderFormVOsBean.ContentBean> list_items = new ArrayList<>();

    public InvestmentDoneFragmentAdapter(Context context){
        this.context = context;
    }
    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show up on the
     * next bind.
     */
    public void setList_items(List<OrderRecord.OrderFormVOsBean.ContentBean> list_items) {
        if (list_items != null)
            this.list_items = list_items;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_myinvestmentfragment,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DecimalFormat df = new DecimalFormat("0.00");
        if(list_items!=null){
            if(list_items.get(position).getProductVO()!=null) {
                holder.productname.setText(list_items.get(position).getProductVO().getName());
                // The rate is multiplied by 100 and formatted to two decimals, so 0.085 shows as
                // 8.50%.
                holder.nianhuashouyi.setText(df.format(list_items.get(position).getProductVO().getRate() * 100.0) + "%");
                holder.touziqixian.setText("投资期限 : " + list_items.get(position).getProductVO().getDeadline() + "天");
                // Only the first ten characters of the payback date are shown, so the string must
                // have at least ten characters.
                holder.huikuanshijian.setText("回款时间 : " + list_items.get(position).getProductVO().getPayBackDate().substring(0, 10));
            }
            // The order amount and the profit are divided by 100 before formatting. For example,
            // 500000 shows as 5000.00.
            String jine = "投资金额 : " + df.format(list_items.get(position).getOrderAmount()/100.0);
            holder.touzijine.setText(jine+"元");
            holder.leijishouyi.setText(String.valueOf(df.format(list_items.get(position).getProfit() / 100.00)));
        }

    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.productname) TextView productname;
        @BindView(R.id.nianhuashouyi) TextView nianhuashouyi;
        @BindView(R.id.touzijine) TextView touzijine;
        @BindView(R.id.touziqixian) TextView touziqixian;
        @BindView(R.id.huikuanshijian) TextView huikuanshijian;
        @BindView(R.id.leijishouyi) TextView leijishouyi;

        public ViewHolder(View itemView){
            super(itemView);
            // Binding runs here, once per created holder, so onBindViewHolder can use the fields
            // directly.
            ButterKnife.bind(this,itemView);
        }

    }
    /**
     * Empties the list the adapter currently holds, which after setList_items is the caller's own
     * list.
     */
    public void clear(){list_items.clear();}
}

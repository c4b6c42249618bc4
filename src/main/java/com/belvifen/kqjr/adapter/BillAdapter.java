/*
 * Shows order records as bill lines, each with a signed, colored amount, a description and the
 * creation time. The description joins the product name, an action word, the amount and the 元
 * sign. The record's status chooses the sign, the word and the color. Data arrives through
 * setList, which replaces the list, or addList, which appends to it; neither notifies the adapter.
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
import com.belvifen.kqjr.bean.valueobject.OrderRecordVO;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {
    List<OrderRecordVO> list=new ArrayList<>();
    Context context;


    public BillAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BillAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bill,parent,false));
    }

    @Override
    public void onBindViewHolder(BillAdapter.ViewHolder holder, final int position) {
        //重置
        resetViewInfo(holder);
        //计息。支付，操作类型+ -
        String infoStr="";
        String addStr="";
        String status=list.get(position).getStatus();
        if(status.equals("4")){
            infoStr="支付";
            addStr="-";
            holder.textViewtransactionamount.setTextColor(0xfffdb230);
        }else if(status.equals("8")){
            infoStr="计息";
            addStr="+";
            holder.textViewtransactionamount.setTextColor(0xffff4d62);
        }
        //交易事件
        try {
        InfoSetHelper.setText(holder.textViewbill,""+list.get(position).getProductVO().getName() + infoStr +ProductUtil.displayAmount(list.get(position).getOrderAmount()) + "元");
        }catch (Exception e){

        }
        //时间
        InfoSetHelper.setText(holder.textViewbilltime,list.get(position).getCreateTime() );
        //金额
        InfoSetHelper.setText(holder.textViewtransactionamount,addStr + ProductUtil.displayAmount(list.get(position).getOrderAmount()) );

    }

    private void resetViewInfo(ViewHolder holder){
        holder.textViewbill.setText("");
        holder.textViewbilltime.setText("");
        holder.textViewtransactionamount.setText("");
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<OrderRecordVO> list){
        if (list != null){
            this.list=list;
        }
    }

    public void addList(List<OrderRecordVO> list){
        // Appends to the current list object, which after setList is the caller's own list, so the
        // caller's list grows as well.
        if (list != null){
            this.list.addAll(list);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_bill_time)
        public TextView textViewbilltime;//额度时间
        @BindView(R.id.textView_bill)
        public TextView textViewbill;//额度描述
        @BindView(R.id.textView_transaction_amount)
        public TextView textViewtransactionamount;//额度


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * ListView adapter for investment records, with one row per entry showing getBlurPhone, the order
 * amount and the payment time. setList_items keeps the caller's list by reference and ignores
 * null, and clear() empties it in place. getView reuses rows by storing a ViewHolder as the view
 * tag.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.bean.valueobject.InvestmentInfoVO;

import java.util.ArrayList;
import java.util.List;

public class InvestmentRecordFragmentAdapter extends BaseAdapter {
    List<InvestmentInfoVO.InvestmentPageVOBean.ContentBean> list_items = new ArrayList<>();
    Context context;
    /**
     * The list is cleared in place, so after setList_items this also empties the list the caller
     * passed in.
     */
    public void clear(){
        list_items.clear();
    }
    public InvestmentRecordFragmentAdapter(Context context){
        this.context = context;
    }
    public void setList_items(List<InvestmentInfoVO.InvestmentPageVOBean.ContentBean> list_items){
        if(list_items != null)
            this.list_items = list_items;
    }

    @Override
    public int getCount() {
        return list_items.size();
    }

    @Override
    public InvestmentInfoVO.InvestmentPageVOBean.ContentBean getItem(int position) {
        return list_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if(convertView==null) {
            // Fresh rows are inflated without a parent, their three TextViews are looked up once,
            // and the holder is then cached on the tag.
            convertView = View.inflate(context,R.layout.item_mylistview_investmentrecord,null);
            holder = new ViewHolder();
            holder.person = (TextView) convertView.findViewById(R.id.person);
            holder.jine = (TextView) convertView.findViewById(R.id.jine);
            holder.investdate = (TextView) convertView.findViewById(R.id.investdate);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        InvestmentInfoVO.InvestmentPageVOBean.ContentBean contentBean = getItem(position);
        holder.person.setText(contentBean.getBlurPhone());
        // The amount is divided by 100 and concatenated with no decimal formatting. Whether
        // decimals survive depends on the numeric type getOrderAmount returns.
        holder.jine.setText(""+contentBean.getOrderAmount()/100);
        holder.investdate.setText(contentBean.getPaymentTime());

        return convertView;
    }
    static class ViewHolder{
        TextView person;
        TextView jine;
        TextView investdate;
    }
}

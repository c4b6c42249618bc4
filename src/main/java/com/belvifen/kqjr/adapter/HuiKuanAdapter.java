/*
 * Shows payback-plan orders in a ListView, with one row per order holding the product name, the
 * payback date and the payback amount. The constructor keeps the caller's list by reference and
 * uses the activity as the inflation context. getView reuses rows through a ViewHolder stored as
 * the view tag and fills each row from getItem.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.MingXiActivity;
import com.belvifen.kqjr.bean.valueobject.HuiKuanPlanBean;

import java.text.DecimalFormat;
import java.util.List;

public class HuiKuanAdapter extends BaseAdapter {
    private List<HuiKuanPlanBean.OrderFormVOsBean> orderFormVOs;
    private Context context;
    public HuiKuanAdapter(List<HuiKuanPlanBean.OrderFormVOsBean> orderFormVOs, MingXiActivity mingXiActivity){
        super();
        this.orderFormVOs=orderFormVOs;
        this.context=mingXiActivity;
    }
    @Override
    public int getCount() {
        return orderFormVOs.size();
    }

    @Override
    public HuiKuanPlanBean.OrderFormVOsBean getItem(int position) {
        return orderFormVOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if(convertView==null) {
            // Only fresh rows are inflated, and they have no parent. The holder is stored as the
            // tag so that recycled rows skip the three findViewById lookups.
            convertView = View.inflate(context, R.layout.item_huikuan, null);
            holder = new ViewHolder();
            holder.productname = (TextView) convertView.findViewById(R.id.productname);
            holder.huikuanjine = (TextView) convertView.findViewById(R.id.huikuanjine);
            holder.paybackdate = (TextView) convertView.findViewById(R.id.paybackdate);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        HuiKuanPlanBean.OrderFormVOsBean bean = getItem(position);
        if(bean != null){
            // When the product is null, only the amount line is written for the row.
            if(bean.getProductVO() != null){
                holder.productname.setText(bean.getProductVO().getName());
                // Only the first ten characters of the payback date are kept, so the string must
                // be at least that long or substring throws.
                holder.paybackdate.setText(bean.getProductVO().getPayBackDate().substring(0,10));
            }
            DecimalFormat df = new DecimalFormat("0.00");
            // Payment and profit are added as ints, then divided by 100 and shown with two
            // decimals. For example, 100000 plus 2500 gives 102500, which is shown as 1025.00.
            int total = bean.getPaymentAmount() + bean.getProfit();
            holder.huikuanjine.setText("到期回款 "+df.format(total / 100.00) +"元");
        }

        return convertView;
    }
    static class ViewHolder{
        TextView productname;
        TextView huikuanjine;
        TextView paybackdate;
    }
}

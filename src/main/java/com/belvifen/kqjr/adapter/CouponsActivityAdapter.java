/*
 * Backs a list of the user's coupons: each row shows the coupon name, its value, and, when a rule
 * is attached, the order amount range it applies to. Rows are inflated once and reused through
 * convertView, and their text views are looked up again on every bind.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.bean.valueobject.RedPacket;
import com.belvifen.kqjr.utils.ProductUtil;

import java.util.List;

/**
 * 选择优惠券列表: 名称, 金额(加息券为利率), 可用的投资金额范围
 */
public class CouponsActivityAdapter extends BaseAdapter {
    List<RedPacket.UserRedPacketVOsBean> list;
    Context context;

    /**
     * Keeps the caller's list itself, so later changes to that list appear once the adapter is
     * told its data changed.
     */
    public CouponsActivityAdapter(List<RedPacket.UserRedPacketVOsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupons, parent, false);
        }
        RedPacket.UserRedPacketVOsBean.RedPacketVOBean redPacket = list.get(position).getRedPacketVO();
        ((TextView) convertView.findViewById(R.id.name)).setText(redPacket.getName());
        //20 为加息券
        ((TextView) convertView.findViewById(R.id.money)).setText(redPacket.getType() == 20
                ? ProductUtil.displayRate(redPacket.getRate()) : redPacket.getAmount() / 100 + "元");
        // Without a rule the range text is not set, so a reused row keeps the range text it
        // already had.
        if (redPacket.getRedPacketRuleVO() != null) {
            ((TextView) convertView.findViewById(R.id.touzijine)).setText("投资金额: " + redPacket.getRedPacketRuleVO().getOrderFormAmountMin() / 100
                    + "~" + redPacket.getRedPacketRuleVO().getOrderFormAmountMax() / 100 + "元");
        }
        return convertView;
    }
}

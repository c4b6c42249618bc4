/*
 * Lists unused red packets: each RedPacketUseVO becomes a row showing the serial number, validity
 * range and amount of its nested RedPacketVO, with a link that opens the packet's detail page in
 * WebActivity. Data comes in through setData, and onBindViewHolder fills each row after resetInfo
 * has cleared it.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.bean.valueobject.RedPacketUseVO;
import com.belvifen.kqjr.bean.valueobject.RedPacketVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.H5Address;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopNoUsedAdapter extends RecyclerView.Adapter<RedEnvelopNoUsedAdapter.ViewHolder> {

    private Context context;

    /**
     * Starts empty, so the list shows no rows until setData receives a non-null list, which is
     * then held by reference.
     */
    private List<RedPacketUseVO> list = new ArrayList<>();

    public RedEnvelopNoUsedAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_redenvelop_no_use,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Clearing first means a row whose RedPacketVO is null shows blank text rather than the
        // values of the row this holder showed before.
        resetInfo(holder);
        RedPacketVO redPacketVO = list.get(position).getRedPacketVO();
        if (redPacketVO != null) {
            InfoSetHelper.setText(holder.textViewNumber, redPacketVO.getSerialNum());//序列码
            // The validity range joins the shortened start and end times with 至 to form a single
            // line of text.
            InfoSetHelper.setText(holder.textViewEffectiveDate, StringUtil.cutTimeOfDate(redPacketVO.getTimeLimitMin()) + "至" + StringUtil.cutTimeOfDate(redPacketVO.getTimeLimitMax()));//有效期
            InfoSetHelper.setText(holder.textViewType, ProductUtil.displayAmount(redPacketVO.getAmount()));//类型 红包 ，加息券
        }
        holder.textViewTitleSee.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // The detail URL is built at click time from the red packet id of the element at
                // the position captured when the row was bound.
                intent.putExtra("url", H5Address.getRedpacketdetails(list.get(position).getRedPacketId()));
                context.startActivity(intent);
            }
        });
    }

    private void resetInfo(ViewHolder holder) {
        InfoSetHelper.setText(holder.textViewNumber, "");
        InfoSetHelper.setText(holder.textViewEffectiveDate, "");
        InfoSetHelper.setText(holder.textViewType, "");
    }

    public void setData(List<RedPacketUseVO> list) {
        // A null list is ignored and the previous data is kept; the adapter is not notified here.
        if(list!=null){
            this.list=list;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_number)
        TextView textViewNumber;
        @BindView(R.id.textView_title_see)
        TextView textViewTitleSee;
        @BindView(R.id.textView_effective_date)
        TextView textViewEffectiveDate;
        @BindView(R.id.textView_type)
        TextView textViewType;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

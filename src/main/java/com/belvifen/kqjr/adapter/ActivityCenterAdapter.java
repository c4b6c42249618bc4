/*
 * Shows a list of activity entries in a RecyclerView, where each row has a title, a creation time
 * and an image. Tapping a row opens WebActivity with the entry's redirect URL under the extra
 * "url". Data comes only through setList, and every bind clears both text views before filling
 * them.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.bean.valueobject.ActiviesImageVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.InfoSetHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动中心适配器
 */
public class ActivityCenterAdapter extends RecyclerView.Adapter<ActivityCenterAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setList is called. After setList this holds
     * the caller's own list object, not a copy.
     */
    List<ActiviesImageVO> list=new ArrayList<>();
    Context context;

    public ActivityCenterAdapter(Context context){
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activitycenter,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //重置
        resetTextView(holder);
        //数据设置
        InfoSetHelper.setText(holder.activityCenterSlogan,list.get(position).getTitle());
        InfoSetHelper.setText(holder.activityCenterTime,list.get(position).getCreateTime());
        // String concatenation turns the path into text before ImageUrlLinkUtil.addWithUrl
        // processes it; a null path becomes the string "null".
        FrescoHelper.loadImage(holder.spDraweeView, Uri.parse(ImageUrlLinkUtil.addWithUrl(""+list.get(position).getPath())));
        //跳转
        holder.itemView.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // The position was captured at bind time and the item is read only on tap. Any
                // failure, such as an index no longer in the list or a failed startActivity, is
                // printed and the tap does nothing.
                try {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url",list.get(position).getRedirectUrl());
                    context.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_center_Slogan)
        TextView activityCenterSlogan;
        @BindView(R.id.activity_center_time)
        TextView activityCenterTime;
        @BindView(R.id.sp_draweeView)
        SimpleDraweeView spDraweeView;
        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields from itemView, so those fields must stay non-private
            // for the binding to write them.
            ButterKnife.bind(this,itemView);
        }
    }

    /*
    * 重置TextView
    * * */
    private void resetTextView(ViewHolder holder){
        holder.activityCenterSlogan.setText("");
        holder.activityCenterTime.setText("");
    }

    /*
    * 设置集合
    * */
    public void setList(List<ActiviesImageVO> list){
        // A null list is ignored and the old data kept. No change notification is sent here, so
        // the caller must notify the adapter for the rows to redraw.
        if (list != null){
            this.list = list;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

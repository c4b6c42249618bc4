/*
 * Feeds a RecyclerView of message content beans and reports row clicks by position. Each inflated
 * row gets this adapter as its click listener; binding stores the row's position in the view's
 * tag, and onClick reads that tag back and passes it to the registered OnItemClickListener.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.bean.valueobject.Messages;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息列表: 每行显示时间和内容, 点击交给 OnItemClickListener
 */
public class SystemMessagesFragmentAdapter extends RecyclerView.Adapter<SystemMessagesFragmentAdapter.ViewHolder> implements View.OnClickListener {
    List<Messages.MsgPageVOBean.ContentBean> list_items = new ArrayList<>();
    Context context;
    private OnItemClickListener mOnItemClickListener = null;

    public SystemMessagesFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself instead of copying it; a null argument is ignored and the
     * current list stays.
     */
    public void setList_items(List<Messages.MsgPageVOBean.ContentBean> list_items) {
        if (list_items != null)
            this.list_items = list_items;
    }

    /**
     * Empties whichever list is held, which after setList_items is the caller's own list.
     */
    public void clear() {
        list_items.clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message1, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is rewritten on every bind, so a recycled row reports its current position, not
        // the one it first had.
        holder.itemView.setTag(position);
        holder.fabushijian.setText(list_items.get(position).getCreateTime());
        holder.expandableText.setText(list_items.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView fabushijian;
        TextView expandableText;

        public ViewHolder(View itemView) {
            super(itemView);
            fabushijian = (TextView) itemView.findViewById(R.id.fabushijian);
            expandableText = (TextView) itemView.findViewById(R.id.expandable_text);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

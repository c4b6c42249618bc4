/*
 * Feeds a RecyclerView of messages, each row showing the creation time and the content.
 * setMessages clears and refills the adapter's own list while addMessage appends to it, so
 * callers' items are copied in and their lists are not kept. Neither call notifies the
 * RecyclerView, so the caller has to do that after changing the data.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.bean.valueobject.MessageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心列表: 每行显示时间和内容
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.ViewHolder> {
    Context context;
    /**
     * Owned by the adapter and never replaced, only cleared and added to.
     */
    List<MessageItem> messages = new ArrayList<>();

    public MessageCenterAdapter(Context context) {
        this.context = context;
    }

    //第一页: 替换
    public void setMessages(List<MessageItem> messages) {
        this.messages.clear();
        // Goes through addMessage, so passing null here just empties the adapter.
        addMessage(messages);
    }

    //加载更多: 追加
    public void addMessage(List<MessageItem> messages) {
        // A null list is ignored and an empty one adds nothing.
        if (messages != null)
            this.messages.addAll(messages);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.fabushijian.setText(messages.get(position).getCreateTime());
        holder.expandableText.setText(messages.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return messages.size();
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
}

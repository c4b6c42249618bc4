/*
 * RecyclerView adapter for messages whose body text is shown at two lines and expands or collapses
 * on tap. The expansion state is kept per position in a SparseBooleanArray that outlives the
 * views, so onBindViewHolder can restore the right line limit when a recycled holder shows another
 * row. clear() resets the message list and that state together.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.MessageActivity;
import com.belvifen.kqjr.bean.valueobject.Messages;

import java.util.ArrayList;
import java.util.List;

public class MessageActivityAdapter extends android.support.v7.widget.RecyclerView.Adapter<MessageActivityAdapter.ViewHolder> {

    List<Messages.MsgPageVOBean.ContentBean> list_items = new ArrayList<>();
    Context context;
    private SparseBooleanArray flag=new SparseBooleanArray();//每一行自己的展开状态

    public MessageActivityAdapter(MessageActivity messageActivity){
        context = messageActivity;
    }

    public void setList_items(List<Messages.MsgPageVOBean.ContentBean> list_items) {
        if (list_items != null)
            this.list_items = list_items;
    }

    /**
     * The flags are keyed by position, so leaving them after the list is cleared would expand
     * unrelated rows once new data arrives.
     */
    public void clear(){list_items.clear();flag.clear();}
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message1,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Drops the first five characters of the creation time and shows the rest. A string
        // shorter than five characters makes substring throw.
        holder.fabushijian.setText(list_items.get(position).getCreateTime()
                .substring(5, list_items.get(position).getCreateTime().length()));
        holder.expandableText.setText(list_items.get(position).getContent());
        // Positions that were never toggled read as false from SparseBooleanArray, so new rows
        // start at two lines.
        holder.expandableText.setMaxLines(flag.get(position) ? Integer.MAX_VALUE : 2);
        //TextView绑定点击事件，实现折叠不折叠功能
        holder.expandableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's adapter position is read at click time, not taken from the
                // bind-time position, so the state follows the row if items shift.
                if(!flag.get(holder.getAdapterPosition())){
                    //展开：按文本总高度放开行数限制
                    Layout layout = holder.expandableText.getLayout();
                    int textHeight = layout.getLineTop(holder.expandableText.getLineCount());
                    int verticalPadding = holder.expandableText.getCompoundPaddingTop() + holder.expandableText.getCompoundPaddingBottom();
                    // The limit passed here is the laid-out text height plus the vertical padding,
                    // which is a pixel measure rather than a line count.
                    holder.expandableText.setMaxLines(textHeight+verticalPadding);
                    flag.put(holder.getAdapterPosition(), true);
                }else{
                    // Collapsing restores the same two-line limit that onBindViewHolder applies.
                    holder.expandableText.setMaxLines(2);
                    flag.put(holder.getAdapterPosition(), false);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder{
        @BindView(R.id.fabushijian) TextView fabushijian;
        @BindView(R.id.expandable_text) TextView expandableText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

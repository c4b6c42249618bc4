/*
 * Lists withdrawal records as rows of amount, creation date and status label, and reports row taps
 * to an optional OnItemClickListener. The adapter is itself the click listener for every row view.
 * onBindViewHolder writes the position into the view's tag, and onClick reads it back to name the
 * tapped row. setList_items and clear change the backing list without notifying the RecyclerView.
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
import com.belvifen.kqjr.bean.valueobject.WithdrawRecord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordActivityAdapter extends RecyclerView.Adapter<WithdrawRecordActivityAdapter.ViewHolder>

        implements View.OnClickListener {
    /**
     * Stays null until setOnItemClickListener is called, and onClick does nothing while it is
     * null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    Context context;
    List<WithdrawRecord.UserWithdrawalVOPageBean.ContentBean> list_items = new ArrayList<>();

    public WithdrawRecordActivityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public WithdrawRecordActivityAdapter.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's XML layout params and
        // leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_withdrawrecordactivity, parent, false);
        ViewHolder vh = new ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    /**
     * A null argument is ignored. Otherwise the list is kept by reference, so a later clear also
     * empties the caller's list.
     */
    public void setList_items(List<WithdrawRecord.UserWithdrawalVOPageBean.ContentBean> list_items) {
        if (list_items!=null){
            this.list_items = list_items;
        }
    }

    @Override
    public void onBindViewHolder(WithdrawRecordActivityAdapter.ViewHolder holder, int position) {
        // onClick casts this tag back to int, so the tag must stay an Integer position.
        holder.itemView.setTag(position);
        DecimalFormat df = new DecimalFormat("0.00");
        // The amount is divided by 100 as a double and formatted to two decimals: 12345 shows as
        // "123.45" and 5 as "0.05".
        holder.amount.setText(String.valueOf(df.format((double) list_items.get(position).getAmount() / 100)));
        holder.date.setText(list_items.get(position).getCreateTime());
        // Status codes 0 to 3 each get their own label. Any other value, negatives included, falls
        // through to the last label.
        if (list_items.get(position).getStatus() == 0) {
            holder.status.setText("待审批");
        } else if (list_items.get(position).getStatus() == 1) {
            holder.status.setText("处理中");
        } else if (list_items.get(position).getStatus() == 2) {
            holder.status.setText("审批拒绝");
        } else if (list_items.get(position).getStatus() == 3) {
            holder.status.setText("提现成功");
        } else {
            holder.status.setText("提现失败");
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.status)
        TextView status;
       

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Empties the current list in place without telling the RecyclerView to redraw.
     */
    public void clear(){
        list_items.clear();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The Integer tag written in onBindViewHolder is unboxed to give the position passed
            // to the listener.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

}

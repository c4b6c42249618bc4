/*
 * Shows a list of OrderFormVO orders as rows of product name, formatted order amount, creation
 * time and status text. Tapping a row opens OderDetailActivity with that order put into the Intent
 * by BaseActivity.putJsonDataToIntent. Each bind first blanks all four texts, then fills them from
 * the order at that position. setList swaps the backing list but does not notify the RecyclerView,
 * so the caller starts the refresh.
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
import com.belvifen.kqjr.activity.OderDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;

import java.util.ArrayList;
import java.util.List;

public class TradingRecordAdapter extends RecyclerView.Adapter<TradingRecordAdapter.ViewHolder> {
    Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setList supplies a list, which is then kept by
     * reference rather than copied.
     */
    List<OrderFormVO> list = new ArrayList<>();

    public TradingRecordAdapter(Context context) {
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ViewHolder constructor binds the row's four TextViews from the inflated
        // item_asset_record view.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_asset_record, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Rows are recycled, so the reset must come first: when an order has no ProductVO,
        // invateViewInfo leaves the name alone, and without the reset an earlier order's name
        // would stay on screen.
        resetView(holder);
        invateViewInfo(holder, position);
        holder.itemView.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Intent intent = new Intent(context, OderDetailActivity.class);
                // The order at this row's position goes into the Intent, and the Intent that
                // putJsonDataToIntent returns replaces the local one before the activity starts.
                intent = BaseActivity.putJsonDataToIntent(list.get(position), intent);
                context.startActivity(intent);
            }
        });

    }

    /**
     * The product name is set only when the order has a ProductVO. The amount passes through
     * ProductUtil.displayAmount, while the create time and status text are set as the order
     * returns them.
     */
    private void invateViewInfo(ViewHolder holder, int position) {
        ProductVO productVO = list.get(position).getProductVO();
        if (productVO != null) {
            InfoSetHelper.setText(holder.textViewProductName, productVO.getName());
        }
        InfoSetHelper.setText(holder.textViewTitlePurchaseAmount, ProductUtil.displayAmount(list.get(position).getOrderAmount()));
        InfoSetHelper.setText(holder.textViewTitlePurchaseTime, list.get(position).getCreateTime());
        InfoSetHelper.setText(holder.textViewTradingStatus,list.get(position).getStatusText());
    }

    private void resetView(ViewHolder holder) {
        holder.textViewTitlePurchaseTime.setText("");
        holder.textViewTitlePurchaseAmount.setText("");
        holder.textViewTradingStatus.setText("");
        holder.textViewProductName.setText("");
    }

    /**
     * A null argument is ignored and the current list stays in place.
     */
    public void setList(List<OrderFormVO> list) {
        if (list != null) {
            this.list = list;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_title_purchase_amount)
        TextView textViewTitlePurchaseAmount;
        @BindView(R.id.textView_title_purchase_time)
        TextView textViewTitlePurchaseTime;
        @BindView(R.id.textView_trading_status)
        TextView textViewTradingStatus;
        @BindView(R.id.textView_product_name)
        TextView textViewProductName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists OrderRecordVO entries as rows showing the masked phone, the payment time and the formatted
 * order amount. setAllData replaces or empties the list, addData appends to it, and
 * onBindViewHolder blanks each row and then fills it from the entry at its position. Neither data
 * method notifies the RecyclerView.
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
import com.belvifen.kqjr.bean.valueobject.OrderRecordVO;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductInvestmentDetailsAdapter extends RecyclerView.Adapter<ProductInvestmentDetailsAdapter.ViewHolder> {
    Context context;

    public ProductInvestmentDetailsAdapter(Context context) {
        this.context = context;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, LayoutInflater ignores the layout_ attributes on the item layout's
        // root view.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_investment_details, null));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // Blanks all three views first, so the InfoSetHelper calls start from empty text and not
        // from the values of the recycled row.
        resetText(holder);
        invateText(holder, position);
    }

    private void invateText(ViewHolder holder, int position) {
        InfoSetHelper.setText(holder.textViewAmount, ProductUtil.displayAmount(list.get(position).getOrderAmount()));
        InfoSetHelper.setText(holder.textViewPhone, list.get(position).getBlurPhone());
        InfoSetHelper.setText(holder.textViewTime, list.get(position).getPaymentTime());
    }

    private void resetText(ViewHolder holder) {
        holder.textViewAmount.setText("");
        holder.textViewPhone.setText("");
        holder.textViewTime.setText("");
    }

    public int getItemCount() {
        return list.size();
    }

    List<OrderRecordVO> list = new ArrayList<>();

    /**
     * A non-null result is held by reference and later addData calls append into it. A null result
     * empties the current list instead.
     */
    public void setAllData(List<OrderRecordVO> result) {
        if (result != null) {
            list = result;
        } else {
            list.clear();
        }
    }

    /**
     * Null is ignored. Otherwise the records are appended after the existing ones, in order.
     */
    public void addData(List<OrderRecordVO> result) {
        if (result != null) {
            list.addAll(result);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_phone)
        public TextView textViewPhone;
        @BindView(R.id.textView_time)
        public TextView textViewTime;
        @BindView(R.id.textView_amount)
        public TextView textViewAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}

/*
 * Supplies rows of item_select_bankcard to a header/footer RecyclerView adapter base.
 * getListItemCount reports a fixed count of three, and onCreateItemViewHolder inflates each row
 * against parent without attaching it. onBindItemViewHolder sets nothing, so all three rows show
 * the layout exactly as inflated.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.baselibrary.adapter.HeaderFooterRecyclerViewAdapter;
import com.symenix.xinrencaifu.R;

public class SelectBankCardAdapter extends HeaderFooterRecyclerViewAdapter<SelectBankCardAdapter.ViewHolder> {
    Context context;
    public SelectBankCardAdapter(Context context) {
        this.context=context;
    }
    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_bankcard,parent,false));
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, int position) {

    }

    @Override
    protected int getListItemCount() {
        return 3;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

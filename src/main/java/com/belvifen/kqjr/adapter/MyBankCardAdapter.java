/*
 * Item adapter for the bank card list, built on HeaderFooterRecyclerViewAdapter. It inflates
 * item_my_bankcard rows but binds nothing to them and reports zero list items.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.baselibrary.adapter.HeaderFooterRecyclerViewAdapter;
import com.symenix.xinrencaifu.R;

public class MyBankCardAdapter extends HeaderFooterRecyclerViewAdapter<MyBankCardAdapter.ViewHolder> {
    Context context;
    public MyBankCardAdapter(Context context) {
        this.context = context;
    }
    @Override
    protected MyBankCardAdapter.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_bankcard,parent,false));
        return viewHolder;
    }

    @Override
    protected void onBindItemViewHolder(MyBankCardAdapter.ViewHolder holder, int position) {

    }

    @Override
    protected int getListItemCount() {
        // Because this returns zero, the base adapter is given no list items to create or bind.
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * The holder keeps no view references, since onBindItemViewHolder writes nothing to the
         * row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

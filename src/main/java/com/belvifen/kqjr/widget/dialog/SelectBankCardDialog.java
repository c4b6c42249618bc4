/*
 * Dialog that lists bank cards in a SuperRecyclerView with a footer row. onViewCreated looks up
 * the views first, then builds the adapter, then adds the listeners, because both later steps use
 * the fields that initView fills. Tapping the background or the close icon dismisses it.
 */
package com.belvifen.kqjr.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.adapter.SelectBankCardAdapter;
import com.belvifen.kqjr.common.LimitOnClickListener;

@SuppressLint("ValidFragment")
public class SelectBankCardDialog extends BaseFragmentDailog {
    SelectBankCardAdapter adapter;

    SuperRecyclerView sp_recycler;
    ImageView imageView_close;
    View layout_background;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapter();
        initListener();
    }

    private void initListener() {
        layout_background.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                dismiss();
            }
        });
        imageView_close.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                dismiss();
            }
        });
    }

    private void initAdapter() {
        // The adapter gets the fragment's context. The footer is inflated without a parent and is
        // added after the adapter is attached to the list.
        adapter = new SelectBankCardAdapter(getContext());
        sp_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        sp_recycler.setAdapter(adapter);
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_bankcard_footer,null);
        adapter.addFooterView(footerView);
    }

    /**
     * These fields are filled here by id lookup rather than by annotation binding, so this must
     * run before initAdapter and initListener.
     */
    private void initView() {
        sp_recycler = (SuperRecyclerView) getView().findViewById(R.id.sp_recycler);
        imageView_close = (ImageView) getView().findViewById(R.id.imageView_close);
        layout_background = getView().findViewById(R.id.layout_background);
    }


    @Override
    public int inflateLayoutId() {
        return R.layout.dialog_select_bankcard;
    }
}

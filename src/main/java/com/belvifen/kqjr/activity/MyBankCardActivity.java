/*
 * Screen that lists bank cards in a SuperRecyclerView backed by MyBankCardAdapter, with a footer
 * row that opens BindCardActivity; the title bar's left button closes the screen. onCreate sets
 * the layout, binds views, then wires the title bar and builds the adapter with its footer, and
 * the later steps depend on the binding having run first.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.MyBankCardAdapter;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * @description 我的银行卡
 */
public class MyBankCardActivity extends BaseActivity {

    /**
     * Created in initAdapter with this activity as its context; the footer view is added to it
     * rather than to the recycler view directly.
     */
    MyBankCardAdapter adapter;
    @BindView(R.id.sp_recycler)
    SuperRecyclerView spRecycler;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    /**
     * footerView is inflated once in initAdapter; layoutAddBankCard is looked up inside it and
     * only exists after initFooterView.
     */
    View footerView;
    View layoutAddBankCard;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bankcard);
        // Must run after setContentView and before initView and initAdapter, which use titleBar
        // and spRecycler.
        ButterKnife.bind(this);
        initView();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MyBankCardAdapter(this);
        spRecycler.setLayoutManager(new LinearLayoutManager(this));
        spRecycler.setAdapter(adapter);
        spRecycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });

        // 添加尾部
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_mybankcard_footer, null);
        // The footer is inflated just above and added to the adapter before initFooterView, which
        // searches it for layout_add_bankcard.
        adapter.addFooterView(footerView);
        initFooterView();

    }

    private void initFooterView() {
        layoutAddBankCard = footerView.findViewById(R.id.layout_add_bankcard);
        // Clicks are handled in onLimitClick, which starts BindCardActivity on top of this screen
        // without finishing it, so returning lands back on the card list.
        layoutAddBankCard.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                startActivity(new Intent(MyBankCardActivity.this, BindCardActivity.class));
            }
        });
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}

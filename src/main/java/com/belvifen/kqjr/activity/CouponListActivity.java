/*
 * Shows coupons on a ViewPager of three tabs whose pages come from ViewPagerCouponListAdapter,
 * titled with the "name" extra. onCreate reads the name before initTablayout and initListener, so
 * the title bar receives it. On tab selection the pager moves to that page and the matching
 * fragment class is told through its static instance field. The selected field decides whether tabs
 * 0 and 2 skip that call.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.CouponCanUseFragment;
import com.belvifen.kqjr.activity.fragment.CouponHasUsedFragment;
import com.belvifen.kqjr.activity.fragment.CouponOverTimeFragment;
import com.belvifen.kqjr.adapter.ViewPagerCouponListAdapter;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * 优惠券列表
 */

public class CouponListActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    //优惠券名称
    private String name;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponlist);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        initTablayout();
        initListener();
    }
    private void initListener() {
        titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the "name" extra, which is null when the starting Intent lacked it.
        titlebar.setTitleTxt(name);
    }
    ViewPagerCouponListAdapter adapter;
    private void initTablayout() {
        adapter = new ViewPagerCouponListAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the tapped tab's page.
                viewPager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        // Coming from tab 2 skips the notify: after tabs 2 then 0, selected is
                        // still 2 here, so CouponCanUseFragment is not told.
                        if (selected != 2) {
                            CouponCanUseFragment.instance.fragmentSelected();
                        }
                        selected = 0;
                        break;
                    case 1:
                        // Tab 1 always notifies and leaves selected unchanged, so the sequence 2,
                        // 1, 0 still counts as coming from tab 2.
                        CouponHasUsedFragment.instance.fragmentSelected();
                        break;
                    case 2:
                        // Returning to tab 2 when it was the last one recorded, as in 2, 1, 2,
                        // skips this call.
                        if (selected != 2) {
                            CouponOverTimeFragment.instance.fragmentSelected();
                        }
                        selected = 2;
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
    /**
     * Records only tab 0 or tab 2 and starts at 0; tab 1 never writes it.
     */
    private int selected = 0;


}

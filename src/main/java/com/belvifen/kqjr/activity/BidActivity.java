/*
 * Hosts a tabbed pager. ViewPagerAdapter supplies the pages through the support fragment manager,
 * and TabLayout is tied to the pager so that tab taps and swipes stay in step. The title bar's
 * left button closes the screen.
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
import com.belvifen.kqjr.adapter.ViewPagerAdapter;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class BidActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    ViewPagerAdapter adapter;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid);
        // Binding has to come first, because initTablayout and initListener both use the bound
        // fields.
        ButterKnife.bind(this);
        initTablayout();
        initListener();
    }

    private void initListener() {
        titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initTablayout() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());//创建adapter
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set on the pager before this call.
        tabLayout.setupWithViewPager(viewPager);//绑定
    }
}

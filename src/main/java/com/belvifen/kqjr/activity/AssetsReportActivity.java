/*
 * Two-page report screen: a ViewPager holds payfor at position 0 and unpay at position 1, and two
 * text tabs with underline views mirror the current page. Tapping a tab only moves the pager. The
 * pager's onPageSelected callback then restyles the tabs and calls selected() on that page's
 * fragment, so the pager alone decides which tab looks active. onCreate must bind the views before
 * initView, initPager and initTabClickListener use them.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.adapter.FragmentAdapter;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.AssetsReportNoPayFragment;
import com.belvifen.kqjr.activity.fragment.AssetsReportPayForFragment;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产报表
 */
public class AssetsReportActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.textView_honour_already)
    TextView textViewHonourAlready;
    @BindView(R.id.textView_honour_not)
    TextView textViewHonourNot;
    @BindView(R.id.line_honour_already)
    View lineHonourAlready;
    @BindView(R.id.line_honour_not)
    View lineHonourNot;
    @BindView(R.id.viewPager_assets_report)
    ViewPager viewPagerAssetsReport;

    FragmentAdapter adapter;
    /**
     * Both fragments are created with the activity and kept in fields, so selectTab calls
     * selected() on the same instances that were handed to the adapter.
     */
    AssetsReportPayForFragment payfor = new AssetsReportPayForFragment();
    AssetsReportNoPayFragment unpay = new AssetsReportNoPayFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_report);
        ButterKnife.bind(this);
        initView();
        initPager();
        initTabClickListener();
    }

    /**
     * List order fixes the page positions that selectTab and the tab clicks rely on: index 0 is
     * payfor and index 1 is unpay.
     */
    private void initPager() {
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(payfor);
        list.add(unpay);
        adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewPagerAssetsReport.setAdapter(adapter);
        viewPagerAssetsReport.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Fires on swipes and on setCurrentItem from the tab listeners. The listener is added
            // after setAdapter, so no call comes for the first page shown, and payfor.selected()
            // is not run at startup.
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Highlights the chosen tab with 0xFF4FA1FE text and a visible underline, and greys the other
     * with 0xFFB4B4B4 and a hidden line. For example, position 1 colours textViewHonourNot and
     * calls unpay.selected(). Positions other than 0 and 1 change nothing.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                textViewHonourAlready.setTextColor(0xFF4FA1FE);
                lineHonourAlready.setVisibility(View.VISIBLE);
                lineHonourNot.setVisibility(View.INVISIBLE);
                textViewHonourNot.setTextColor(0xFFB4B4B4);
                payfor.selected();
                break;
            case 1:
                textViewHonourAlready.setTextColor(0xFFB4B4B4);
                lineHonourAlready.setVisibility(View.INVISIBLE);
                lineHonourNot.setVisibility(View.VISIBLE);
                textViewHonourNot.setTextColor(0xFF4FA1FE);
                unpay.selected();
                break;
        }
    }

    /**
     * The left title button closes the report screen.
     */
    private void initView() {
        titleBar.setLeftBtnOnclickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                finish();
            }
        });
    }

    /**
     * textViewHonourNot moves the pager to page 1 and textViewHonourAlready to page 0. Styling is
     * left to onPageSelected.
     */
    private void initTabClickListener() {
        textViewHonourNot.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                viewPagerAssetsReport.setCurrentItem(1);
            }
        });
        textViewHonourAlready.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                viewPagerAssetsReport.setCurrentItem(0);
            }
        });
    }

    /**
     * Declares selected(), the same method name that selectTab calls on the page fragment that
     * becomes current.
     */
    public interface FragmentSelectedListener {
        void selected();
    }
}

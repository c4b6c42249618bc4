/*
 * Shows two swipeable tabs, trade details and withdrawal records, each backed by its own fragment
 * under a tab strip. initView fills the title and fragment lists in matching order, then connects
 * the pager adapter and the strip. The left title-bar button closes the screen.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.TransactionInfoFragment;
import com.belvifen.kqjr.activity.fragment.WithdrawalsInfoFragment;
import com.belvifen.kqjr.adapter.TradeDetailAdapter;
import com.belvifen.kqjr.bean.valueobject.TradeDetail;
import com.belvifen.kqjr.view.PagerSlidingTabStrip;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ps_head)
    PagerSlidingTabStrip psHead;
    @BindView(R.id.vp_body)
    ViewPager vpBody;
    /**
     * Parallel to fragments, so position i gives both a tab's title and its fragment; the two
     * lists must stay the same length because getCount reads only this one.
     */
    private List<String> title = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    private int page = 1;
    private int totalPages = 0;

    private String phone;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    TransactionInfoFragment mTransactionInfoFragment;
    WithdrawalsInfoFragment mWithdrawalsInfoFragment;
    List<TradeDetail.UserAssetsRecordVOPageBean.ContentBean> list_items;
    TradeDetailAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradedetail);
        ButterKnife.bind(this);
        titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (list_items == null)
            list_items = new ArrayList<>();
        initView();
    }


    private void initView() {
        title.add("交易明细");
        title.add("提现记录");

        // Both fragments are built up front and handed out by getItem, so adding a tab means
        // adding to title and fragments at the same index.
        mTransactionInfoFragment = new TransactionInfoFragment();
        mWithdrawalsInfoFragment = new WithdrawalsInfoFragment();

        fragments.add(mTransactionInfoFragment);
        fragments.add(mWithdrawalsInfoFragment);
        psHead.setUnderlineColorResource(R.color.color_white);
        psHead.setIndicatorColorResource(R.color.colorDefault);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpBody.setAdapter(mAdapter);
        // Attached only after vpBody has its adapter, so the strip works from the finished
        // two-page pager.
        psHead.setViewPager(vpBody);


    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);
        }

        @Override
        public int getCount() {
            return title.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance; FragmentPagerAdapter calls this only when its
            // manager has no fragment for that position yet and keeps created fragments attached,
            // so both tabs survive switching.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }


}

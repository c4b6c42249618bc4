/*
 * Feeds a ViewPager the three product-detail pages. The constructor builds a FragmentInfo list
 * once, in the order ProjectDetailFragment, InvestmentRecordFragment, FoundAssureFragment. Each
 * entry holds the tab title beside the fragment class. getCount, getPageTitle and getItem read
 * that list by page position, so a page's title and content come from the same entry. getItem
 * creates the fragment anew by reflection whenever it is called.
 */
package com.belvifen.kqjr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belvifen.kqjr.activity.fragment.FoundAssureFragment;
import com.belvifen.kqjr.activity.fragment.InvestmentRecordFragment;
import com.belvifen.kqjr.activity.fragment.ProjectDetailFragment;
import com.belvifen.kqjr.bean.FragmentInfo;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerProductDetailAdapter extends FragmentStatePagerAdapter {
    private List<FragmentInfo> mFragments;

    public ViewPagerProductDetailAdapter(FragmentManager fm) {
        super(fm);
        // Sized for the three entries initFragments adds. Adding them in another order reorders
        // both tabs and titles together.
        mFragments = new ArrayList<>(3);
        initFragments();
    }

    private void initFragments() {
        FragmentInfo newerCanJoinFragmentInfo = new FragmentInfo("项目详情", ProjectDetailFragment.class);
        mFragments.add(newerCanJoinFragmentInfo);
        FragmentInfo newerIngFragmentInfo = new FragmentInfo("投资记录",
                InvestmentRecordFragment.class);
        mFragments.add(newerIngFragmentInfo);
        FragmentInfo newerDoneFragmentInfo = new FragmentInfo("资金保障",
                FoundAssureFragment.class);
        mFragments.add(newerDoneFragmentInfo);
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // The fragment comes from the class's no-argument constructor. If that throws
            // InstantiationException or IllegalAccessException, the trace is printed and null is
            // returned below.
            return (Fragment) mFragments.get(position).getFragemnt().newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).getTitle();
    }
}

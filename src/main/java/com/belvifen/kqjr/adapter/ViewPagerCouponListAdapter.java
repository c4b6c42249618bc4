/*
 * Feeds a ViewPager three coupon-list pages. Each page is a FragmentInfo that pairs a tab title
 * with a fragment class. The constructor builds that list once, in the order CouponCanUseFragment,
 * CouponHasUsedFragment, CouponOverTimeFragment. getCount, getPageTitle and getItem all index the
 * same list by page position, so titles and pages stay aligned. getItem makes a new fragment by
 * reflection on every call.
 */
package com.belvifen.kqjr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belvifen.kqjr.activity.fragment.CouponCanUseFragment;
import com.belvifen.kqjr.activity.fragment.CouponHasUsedFragment;
import com.belvifen.kqjr.activity.fragment.CouponOverTimeFragment;
import com.belvifen.kqjr.bean.FragmentInfo;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerCouponListAdapter extends FragmentStatePagerAdapter {
    private List<FragmentInfo> mFragments;

    public ViewPagerCouponListAdapter(FragmentManager fm) {
        super(fm);
        // The capacity of 3 matches the three entries that initFragments adds. Their order here is
        // the tab order.
        mFragments = new ArrayList<>(3);
        initFragments();
    }

    private void initFragments() {
        FragmentInfo CouponCanUseFragmentInfo = new FragmentInfo("未使用", CouponCanUseFragment.class);
        mFragments.add(CouponCanUseFragmentInfo);
        FragmentInfo CouponHasUsedFragmentInfo = new FragmentInfo("已使用",
                CouponHasUsedFragment.class);
        mFragments.add(CouponHasUsedFragmentInfo);
        FragmentInfo CouponOverTimeFragmentInfo = new FragmentInfo("已过期",
                CouponOverTimeFragment.class);
        mFragments.add(CouponOverTimeFragmentInfo);
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // newInstance calls the fragment class's no-argument constructor. On
            // InstantiationException or IllegalAccessException, the stack trace is printed and the
            // method falls through to return null.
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

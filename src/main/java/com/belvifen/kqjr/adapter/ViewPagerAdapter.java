/*
 * Supplies a ViewPager's pages from an ordered list of title and class pairs. The public
 * constructor fixes three tabs, and subclasses pass their own list through the protected
 * constructor. getItem builds a fresh fragment by reflection each time the pager asks for one.
 * getCount and getPageTitle read the same list, so a position always selects the same title and
 * page class.
 */
package com.belvifen.kqjr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belvifen.kqjr.activity.fragment.CanJoinFragment;
import com.belvifen.kqjr.activity.fragment.IngFragment;
import com.belvifen.kqjr.activity.fragment.DoneFragment;
import com.belvifen.kqjr.bean.FragmentInfo;

import java.util.Arrays;
import java.util.List;

/**
 * 标的页签 (BidActivity): 可加入, 收益中, 已还款
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Order matters: position 0 is the first pair passed in.
     */
    private List<FragmentInfo> mFragments;

    public ViewPagerAdapter(FragmentManager fm) {
        this(fm, new FragmentInfo("可加入", CanJoinFragment.class),
                new FragmentInfo("收益中", IngFragment.class),
                new FragmentInfo("已还款", DoneFragment.class));
    }

    /** 按给出的标题和页面类依次建页 */
    protected ViewPagerAdapter(FragmentManager fm, FragmentInfo... fragments) {
        super(fm);
        // Arrays.asList returns a fixed-size list backed by the varargs array, so the set of pages
        // cannot grow or shrink after construction.
        mFragments = Arrays.asList(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // The page class needs an accessible no-arg constructor; if reflection fails, the
            // error is printed and the method returns null.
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
        // For the three-tab constructor this is 3.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).getTitle();
    }
}

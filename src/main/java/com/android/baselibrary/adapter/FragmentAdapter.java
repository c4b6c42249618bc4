/*
 * Feeds a ViewPager the fragments of a given list, with page i being list element i.
 */
package com.android.baselibrary.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * <p>Description: ViewPager中按列表顺序显示Fragment</p>
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied; getItem and getCount read it at each call.
     */
    List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

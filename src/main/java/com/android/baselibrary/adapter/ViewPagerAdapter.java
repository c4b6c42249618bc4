/*
 * Shows a list of ready-made Views as ViewPager pages: instantiateItem adds the View at a position
 * to the pager and returns that View as the page key, and destroyItem removes it again.
 */
package com.android.baselibrary.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: ViewPager中按列表顺序显示View</p>
 */
public class ViewPagerAdapter extends PagerAdapter {

    List<View> viewList = new ArrayList<>();

    /**
     * Replaces the list and tells the pager to refresh its pages.
     */
    public void setViewList(List<View> viewList) {
        this.viewList = viewList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page View itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

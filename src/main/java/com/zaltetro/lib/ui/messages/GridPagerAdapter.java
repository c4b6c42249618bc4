/*
 * Pages a fixed list of prebuilt GridViews through a ViewPager. Each page object is the GridView
 * itself: it is added to the container when the pager asks for a position and removed when the
 * pager discards that position.
 */
package com.zaltetro.lib.ui.messages;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

public class GridPagerAdapter extends PagerAdapter{

	private ArrayList<GridView> gridViews;
	
	public GridPagerAdapter(ArrayList<GridView> gridViews)
	{
		this.gridViews= gridViews;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(gridViews.get(position));
	}

	@Override
	public int getCount() {
		return gridViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(gridViews.get(position));
		return gridViews.get(position);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The identity check works because instantiateItem returns the same GridView it added as
		// the page key.
		return view == object;
	}
}

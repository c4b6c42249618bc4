/*
 * Banner ViewPager over a list of views. With auto change on, it turns to the next page every
 * few seconds and goes back to the first page after the last one; a drag by the user restarts
 * the wait. The item selected listener gets the index and view of each newly selected page.
 */
package com.norlario.loopviews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.norlario.loopviews.listener.OnItemSelectedListener;

import java.util.List;

public class LoopViewPager extends ViewPager {
	/**
	 * Milliseconds between automatic page turns, and also the full wait that starts again after a
	 * drag or a new list.
	 */
	private static final long CHANGE_INTERVAL = 3000;

	private List<View> viewList;
	private boolean autoChange;
	private OnItemSelectedListener onItemSelectedListener;

	/**
	 * Reposts itself after every run, even with one page or none, so it keeps looping until
	 * removeCallbacks. The modulo wraps the last page to the first: with 3 pages, item 2 goes to
	 * (2 + 1) % 3 = 0.
	 */
	private final Runnable changeTask = new Runnable() {
		@Override
		public void run() {
			if (viewList != null && viewList.size() > 1) {
				setCurrentItem((getCurrentItem() + 1) % viewList.size());
			}
			postDelayed(this, CHANGE_INTERVAL);
		}
	};

	public LoopViewPager(Context context) {
		super(context);
		init();
	}

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (onItemSelectedListener != null) {
					// The adapter holds this same list, so position indexes the view shown on that
					// page.
					onItemSelectedListener.selected(position, viewList.get(position));
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// A drag cancels the pending turn and waits a full interval again, so the page
				// does not flip right after the user moves it.
				if (state == SCROLL_STATE_DRAGGING) {
					restartChange();
				}
			}
		});
	}

	/**
	 * Builds a new adapter over the given list and restarts the timer; with autoChange off the
	 * timer stays stopped.
	 */
	public void setViewList(List<View> viewList) {
		this.viewList = viewList;
		setAdapter(new LoopAdapter(viewList));
		restartChange();
	}

	public List<View> getViewList() {
		return viewList;
	}

	public void setAutoChange(boolean autoChange) {
		this.autoChange = autoChange;
		restartChange();
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.onItemSelectedListener = listener;
	}

	/**
	 * Removes before posting, so at most one changeTask is pending however often this is called.
	 */
	private void restartChange() {
		removeCallbacks(changeTask);
		if (autoChange) {
			postDelayed(changeTask, CHANGE_INTERVAL);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		restartChange();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the turns while the view is off the window; onAttachedToWindow schedules them
		// again.
		removeCallbacks(changeTask);
		super.onDetachedFromWindow();
	}

	/**
	 * Shows each list view as one page: instantiateItem adds the view itself to the pager and
	 * returns it as the key, and isViewFromObject compares by identity.
	 */
	private static class LoopAdapter extends PagerAdapter {
		private final List<View> views;

		LoopAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = views.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removing the view frees it from the pager, so it can be added again when the page
			// returns.
			container.removeView((View) object);
		}
	}
}

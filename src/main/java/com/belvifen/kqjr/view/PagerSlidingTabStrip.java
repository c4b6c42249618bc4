/*
 * Tab strip bound to a ViewPager. setViewPager registers a page listener and builds one
 * equal-width TextView per page from the adapter's titles, so the adapter must be set before it is
 * called. While the pager scrolls, the listener stores the page index and fraction and triggers a
 * redraw. onDraw then slides the indicator between the current tab and the next one by that
 * fraction. Selecting a page only recolours the tab text: the indicator colour for the chosen tab
 * and dark grey for the rest.
 */
package com.belvifen.kqjr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 描述：ViewPager 的标签栏. 标签取自 adapter 的 getPageTitle, 点击标签切换页面,
 * 选中标签下画指示线, 底部画一条分隔线.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Only child of the scroll view; onDraw reads the tab bounds from it.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Left page of the pair being scrolled, as reported by onPageScrolled. onDraw uses this tab
     * and the one after it.
     */
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way towards tab currentPosition + 1.
     */
    private float currentPositionOffset;
    private int indicatorColor = Color.parseColor("#E8453C");
    private int underlineColor = Color.parseColor("#1A000000");
    private final int indicatorHeight;
    private final int underlineHeight;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the container to at least the strip's width, so a few weight-1 tabs spread
        // across it.
        setFillViewport(true);
        // A ViewGroup skips onDraw while this flag is set, and both lines are painted in onDraw.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        indicatorHeight = dp(2);
        underlineHeight = dp(1);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setIndicatorColorResource(int resId) {
        indicatorColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        underlineColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updated on every scroll frame, not only when the page settles, so the indicator
                // follows the drag.
                currentPosition = position;
                currentPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Text colours change only here and when the tabs are built; scrolling alone does
                // not recolour them.
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Old tabs are cleared before the rebuild.
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the container.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Syncs with the pager's current page at binding time, since no scroll callback has
        // arrived yet.
        currentPosition = pager.getCurrentItem();
        updateTabStyles(currentPosition);
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? indicatorColor : Color.DKGRAY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        // The divider is painted across the whole tab container along the bottom edge, under the
        // indicator.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        View current = tabsContainer.getChildAt(currentPosition);
        // With no tab at that index, for example with an empty adapter, only the divider is drawn.
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // On the last tab there is no next view, so the indicator stays under the current tab.
        if (next != null && currentPositionOffset > 0f) {
            // For example, with tab 0 at 0–200, tab 1 at 200–400 and offset 0.25, left = 0 + 200 ×
            // 0.25 = 50 and right = 200 + 200 × 0.25 = 250.
            left += (next.getLeft() - left) * currentPositionOffset;
            right += (next.getRight() - right) * currentPositionOffset;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
    }
}

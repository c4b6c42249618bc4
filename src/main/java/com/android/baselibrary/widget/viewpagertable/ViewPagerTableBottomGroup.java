/*
 * Tab bar layout in which every child is a tab: onViewAdded gives each added child the shared
 * click listener, which selects the clicked child through setChildChecked and then reports its
 * index to the listener. After inflation the first child is selected.
 */
package com.android.baselibrary.widget.viewpagertable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * <p>Description: 底部标签组。每个子View是一个标签，点击后选中它并回调其序号；选中状态用selected（Checkable的子View同时checked）表示</p>
 */
public class ViewPagerTableBottomGroup extends LinearLayout {

    public interface OnViewPagerTableGroupChangeListener {
        void onGroupChange(int index);
    }

    OnViewPagerTableGroupChangeListener listener;

    /**
     * One listener serves all tabs; the index comes from the child's current position in the
     * layout.
     */
    private final OnClickListener childClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = indexOfChild(v);
            setChildChecked(index);
            if (listener != null) {
                listener.onGroupChange(index);
            }
        }
    };

    public ViewPagerTableBottomGroup(Context context) {
        super(context);
    }

    public ViewPagerTableBottomGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Replaces any click listener the child had, including inflated children.
        child.setOnClickListener(childClick);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //默认选中第一页
        setChildChecked(0);
    }

    public void setOnViewPagerTableGroupChangeListener(OnViewPagerTableGroupChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 只选中第index个标签
     */
    public void setChildChecked(int index) {
        // An index outside 0..childCount-1, such as -1, leaves every tab unselected.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(i == index);
            }
        }
    }
}

/*
 * ViewPager for bottom-tab screens whose pages are fragments; the constructors only pass through
 * to ViewPager, and setViewLayoutFragment wraps the list in a FragmentAdapter.
 */
package com.android.baselibrary.widget.viewpagertable;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.android.baselibrary.adapter.FragmentAdapter;

import java.util.List;

/**
 * <p>Description: 底部标签页的ViewPager，每页一个Fragment，与ViewPagerTableBottomGroup配合使用</p>
 */
public class ViewPagerTable extends ViewPager {

    /**
     * 全局设置
     */
    public static class config {
        /**
         * 标签项动画开关；本库的标签组没有动画，此值只作设置保存
         */
        public static boolean enable_tableItemAnimation = true;
    }

    public ViewPagerTable(Context context) {
        super(context);
    }

    public ViewPagerTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按列表顺序设置各页的Fragment
     */
    public void setViewLayoutFragment(FragmentManager fm, List<Fragment> fragments) {
        // Each call installs a new adapter, and the page order follows the list order.
        setAdapter(new FragmentAdapter(fm, fragments));
    }
}

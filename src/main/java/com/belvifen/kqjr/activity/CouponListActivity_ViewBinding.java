/*
 * Finds CouponListActivity's title bar, tabs and pager by id and assigns them; unbind clears them.
 */
package com.belvifen.kqjr.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvifen.kqjr.widget.CommonTitleBar;
import com.symenix.xinrencaifu.R;

/**
 * Binds CouponListActivity's title bar, tab layout and pager by id when constructed; unbind sets
 * those fields back to null.
 */
public class CouponListActivity_ViewBinding<T extends CouponListActivity> implements Unbinder {
  protected T target;

  public CouponListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups: a missing view, or one of another type, throws with the quoted
    // field name in the message.
    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing target marks the binding as used up, so calling unbind again throws.
    this.target = null;
  }
}

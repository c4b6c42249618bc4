/*
 * Finds BidActivity's tabs, pager and title bar by id and assigns them; unbind clears them.
 */
package com.belvifen.kqjr.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvifen.kqjr.widget.CommonTitleBar;
import com.symenix.xinrencaifu.R;

/**
 * Assigns BidActivity's tab layout, pager and title bar fields in the constructor and clears them
 * in unbind; target stays set until then.
 */
public class BidActivity_ViewBinding<T extends BidActivity> implements Unbinder {
  protected T target;

  public BidActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing or the view has the wrong type; the
    // string names the field in that message.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.titlebar = null;

    this.target = null;
  }
}

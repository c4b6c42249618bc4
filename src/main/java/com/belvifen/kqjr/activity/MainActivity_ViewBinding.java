/*
 * Finds MainActivity's tab pager and bottom tab group by id and assigns them; unbind clears both.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.baselibrary.widget.viewpagertable.ViewPagerTable;
import com.android.baselibrary.widget.viewpagertable.ViewPagerTableBottomGroup;
import com.symenix.xinrencaifu.R;

/**
 * Binds MainActivity's ViewPagerTable and bottom tab group in the constructor and clears both in
 * unbind.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tablehost = finder.findRequiredViewAsType(source, R.id.tablehost, "field 'tablehost'", ViewPagerTable.class);
    // The field viewPagerTableBottomGroup comes from the id button_group; the view there must be a
    // ViewPagerTableBottomGroup or the lookup throws.
    target.viewPagerTableBottomGroup = finder.findRequiredViewAsType(source, R.id.button_group, "field 'viewPagerTableBottomGroup'", ViewPagerTableBottomGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablehost = null;
    target.viewPagerTableBottomGroup = null;

    this.target = null;
  }
}

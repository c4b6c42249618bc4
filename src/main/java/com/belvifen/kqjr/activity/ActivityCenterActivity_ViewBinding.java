/*
 * Fills ActivityCenterActivity's titleBar and spRecycler from source by resource id, and fails if
 * either view is missing or of another type. unbind sets both fields to null. Calling unbind a
 * second time throws, because target is already null.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class ActivityCenterActivity_ViewBinding<T extends ActivityCenterActivity> implements Unbinder {
  protected T target;

  public ActivityCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.spRecycler = finder.findRequiredViewAsType(source, R.id.sp_recycler, "field 'spRecycler'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.spRecycler = null;

    this.target = null;
  }
}

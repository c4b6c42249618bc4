/*
 * Binds a DoneFragment's SuperRecyclerView by id from the source view. unbind() nulls that field
 * and the target, so a second unbind throws IllegalStateException.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

public class DoneFragment_ViewBinding<T extends DoneFragment> implements Unbinder {
  protected T target;

  public DoneFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecycler3 = finder.findRequiredViewAsType(source, R.id.sp_recycler3, "field 'spRecycler3'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler3 = null;

    this.target = null;
  }
}

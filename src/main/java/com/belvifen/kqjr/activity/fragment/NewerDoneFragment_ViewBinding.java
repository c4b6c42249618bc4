/*
 * Binds NewerDoneFragment's only recycler view field from the inflated layout and clears it on
 * unbind. The lookup throws when the id is missing or the view is not a SuperRecyclerView.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

public class NewerDoneFragment_ViewBinding<T extends NewerDoneFragment> implements Unbinder {
  protected T target;

  public NewerDoneFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecyclernewerzone3 = finder.findRequiredViewAsType(source, R.id.sp_recyclernewerzone3, "field 'spRecyclernewerzone3'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecyclernewerzone3 = null;

    this.target = null;
  }
}

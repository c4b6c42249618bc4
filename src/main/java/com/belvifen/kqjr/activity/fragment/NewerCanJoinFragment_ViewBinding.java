/*
 * Binds the single recycler view field of NewerCanJoinFragment from the inflated layout and clears
 * it again on unbind. The lookup throws if the id is absent or the view has another type.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

public class NewerCanJoinFragment_ViewBinding<T extends NewerCanJoinFragment> implements Unbinder {
  protected T target;

  public NewerCanJoinFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecyclernewerzone1 = finder.findRequiredViewAsType(source, R.id.sp_recyclernewerzone1, "field 'spRecyclernewerzone1'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecyclernewerzone1 = null;

    this.target = null;
  }
}

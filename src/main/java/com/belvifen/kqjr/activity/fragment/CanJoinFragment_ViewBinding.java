/*
 * Finds the recycler view by id in the source and assigns it to the fragment, raising an error if
 * it is missing or of the wrong type. unbind nulls it, and a second unbind throws.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

public class CanJoinFragment_ViewBinding<T extends CanJoinFragment> implements Unbinder {
  protected T target;

  public CanJoinFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler1 = null;

    this.target = null;
  }
}

/*
 * Binds the one recycler view field of NewerIngFragment from the inflated layout and nulls it on
 * unbind. The lookup throws if the id is absent or the view is of another type.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

public class NewerIngFragment_ViewBinding<T extends NewerIngFragment> implements Unbinder {
  protected T target;

  public NewerIngFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecyclernewerzone2 = finder.findRequiredViewAsType(source, R.id.sp_recyclernewerzone2, "field 'spRecyclernewerzone2'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecyclernewerzone2 = null;

    this.target = null;
  }
}

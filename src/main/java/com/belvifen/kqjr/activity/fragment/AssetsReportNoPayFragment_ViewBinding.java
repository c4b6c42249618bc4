/*
 * Fills the fragment's single recycler field from the source and nulls it on unbind; a second
 * unbind throws.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

public class AssetsReportNoPayFragment_ViewBinding<T extends AssetsReportNoPayFragment> implements Unbinder {
  protected T target;

  public AssetsReportNoPayFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecycler = finder.findRequiredViewAsType(source, R.id.sp_recycler, "field 'spRecycler'", SuperRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared by the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler = null;

    this.target = null;
  }
}

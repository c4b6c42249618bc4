/*
 * Binds the single SuperRecyclerView of an IngFragment by id when constructed, and nulls it again
 * in unbind.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

public class IngFragment_ViewBinding<T extends IngFragment> implements Unbinder {
  protected T target;

  public IngFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup throws if sp_recycler2 is missing or is not a SuperRecyclerView.
    target.spRecycler2 = finder.findRequiredViewAsType(source, R.id.sp_recycler2, "field 'spRecycler2'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind can succeed only once; a second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler2 = null;

    this.target = null;
  }
}

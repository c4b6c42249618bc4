/*
 * Assigns the fragment's two @BindView fields from the source view and clears them again on
 * unbind. findRequiredViewAsType fails, naming the quoted field, if an id is missing or has
 * another type.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  protected T target;

  public MoreFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works only once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.spRecycler1 = null;

    this.target = null;
  }
}

/*
 * Connects a CouponOverTimeFragment to its two views and later releases them. The constructor
 * looks up the RecyclerView and the SpringView by id in the source and stores them in the target's
 * fields. unbind() then clears those fields and drops the target, so the binding can be released
 * only once.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.liaoinstan.springview.widget.SpringView;
import com.symenix.xinrencaifu.R;

public class CouponOverTimeFragment_ViewBinding<T extends CouponOverTimeFragment> implements Unbinder {
  protected T target;

  public CouponOverTimeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, and the Java type is given, so a missing id or a view of the wrong
    // class fails here when binding rather than later in the fragment.
    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
    target.SpringView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'SpringView'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind(), so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler1 = null;
    target.SpringView = null;

    this.target = null;
  }
}

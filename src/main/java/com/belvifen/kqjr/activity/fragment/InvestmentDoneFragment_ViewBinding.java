/*
 * Binds the RecyclerView and SpringView of an InvestmentDoneFragment by id when constructed, and
 * clears both fields in unbind.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.liaoinstan.springview.widget.SpringView;
import com.symenix.xinrencaifu.R;

public class InvestmentDoneFragment_ViewBinding<T extends InvestmentDoneFragment> implements Unbinder {
  protected T target;

  public InvestmentDoneFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
    // The target's field is named SpringView, the same as its type, and is bound from
    // R.id.SpringView; a missing or mistyped view throws.
    target.SpringView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'SpringView'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind can succeed; a repeat finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler1 = null;
    target.SpringView = null;

    this.target = null;
  }
}

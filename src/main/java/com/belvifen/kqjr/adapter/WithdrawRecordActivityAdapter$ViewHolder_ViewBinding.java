/*
 * Finds the amount, date and status TextViews of a withdrawal row and assigns them to the
 * ViewHolder, then nulls them on unbind. Each lookup throws if the id is missing from source or
 * the view is not a TextView. Because unbind clears target, only the first call succeeds.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class WithdrawRecordActivityAdapter$ViewHolder_ViewBinding<T extends WithdrawRecordActivityAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WithdrawRecordActivityAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.amount = null;
    target.date = null;
    target.status = null;

    this.target = null;
  }
}

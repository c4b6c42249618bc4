/*
 * Fills a BillAdapter row holder's amount, description and time text views from the row view, and
 * clears them on unbind. A second unbind throws because the target is already gone.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class BillAdapter$ViewHolder_ViewBinding<T extends BillAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BillAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row layout or its view is not a TextView,
    // and the message names the field.
    target.textViewtransactionamount = finder.findRequiredViewAsType(source, R.id.textView_transaction_amount, "field 'textViewtransactionamount'", TextView.class);
    target.textViewbill = finder.findRequiredViewAsType(source, R.id.textView_bill, "field 'textViewbill'", TextView.class);
    target.textViewbilltime = finder.findRequiredViewAsType(source, R.id.textView_bill_time, "field 'textViewbilltime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewtransactionamount = null;
    target.textViewbill = null;
    target.textViewbilltime = null;

    this.target = null;
  }
}

/*
 * Binds the phone, time and amount text views of an investment-record holder when the binding is
 * built, and sets them to null on unbind. Each lookup throws if its id or class does not match the
 * layout, and unbind throws if called a second time.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class ProductInvestmentDetailsAdapter$ViewHolder_ViewBinding<T extends ProductInvestmentDetailsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductInvestmentDetailsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewPhone = finder.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.textViewTime = finder.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewAmount = finder.findRequiredViewAsType(source, R.id.textView_amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewPhone = null;
    target.textViewTime = null;
    target.textViewAmount = null;

    this.target = null;
  }
}

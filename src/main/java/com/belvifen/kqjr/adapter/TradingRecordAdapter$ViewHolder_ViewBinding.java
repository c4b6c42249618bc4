/*
 * Looks up the four TextViews of a trading-record row in source and stores them in the matching
 * ViewHolder fields, then nulls them again on unbind. The constructor fills every field before it
 * returns, so the holder is usable as soon as binding ends. unbind works once only, because it
 * clears target and a second call finds null and throws IllegalStateException.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class TradingRecordAdapter$ViewHolder_ViewBinding<T extends TradingRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TradingRecordAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not a
    // TextView, and the quoted field name goes into that message.
    target.textViewProductName = finder.findRequiredViewAsType(source, R.id.textView_product_name, "field 'textViewProductName'", TextView.class);
    target.textViewTitlePurchaseAmount = finder.findRequiredViewAsType(source, R.id.textView_title_purchase_amount, "field 'textViewTitlePurchaseAmount'", TextView.class);
    target.textViewTitlePurchaseTime = finder.findRequiredViewAsType(source, R.id.textView_title_purchase_time, "field 'textViewTitlePurchaseTime'", TextView.class);
    target.textViewTradingStatus = finder.findRequiredViewAsType(source, R.id.textView_trading_status, "field 'textViewTradingStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewProductName = null;
    target.textViewTitlePurchaseAmount = null;
    target.textViewTitlePurchaseTime = null;
    target.textViewTradingStatus = null;

    this.target = null;
  }
}

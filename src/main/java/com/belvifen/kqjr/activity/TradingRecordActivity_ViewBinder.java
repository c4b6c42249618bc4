/*
 * Creates the TradingRecordActivity view binding from the finder and source; the returned Unbinder
 * clears those fields.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradingRecordActivity_ViewBinder implements ViewBinder<TradingRecordActivity> {
  @Override public Unbinder bind(Finder finder, TradingRecordActivity target, Object source) {
    return new TradingRecordActivity_ViewBinding<>(target, finder, source);
  }
}

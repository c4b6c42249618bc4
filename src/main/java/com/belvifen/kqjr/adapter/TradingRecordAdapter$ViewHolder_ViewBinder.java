/*
 * Supplies the binder for TradingRecordAdapter.ViewHolder: each bind call builds a new
 * TradingRecordAdapter$ViewHolder_ViewBinding over the given source and returns it as the
 * Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradingRecordAdapter$ViewHolder_ViewBinder implements ViewBinder<TradingRecordAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TradingRecordAdapter.ViewHolder target, Object source) {
    return new TradingRecordAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

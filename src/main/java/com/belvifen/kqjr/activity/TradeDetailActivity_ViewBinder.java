/*
 * Creates the TradeDetailActivity view binding from the finder and source; the returned Unbinder
 * clears those fields.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeDetailActivity_ViewBinder implements ViewBinder<TradeDetailActivity> {
  @Override public Unbinder bind(Finder finder, TradeDetailActivity target, Object source) {
    return new TradeDetailActivity_ViewBinding<>(target, finder, source);
  }
}

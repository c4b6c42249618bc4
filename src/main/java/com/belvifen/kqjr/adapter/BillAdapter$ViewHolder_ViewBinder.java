/*
 * Lets ButterKnife bind a BillAdapter.ViewHolder: bind creates the view binding and returns it so
 * the caller can release the views later.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillAdapter$ViewHolder_ViewBinder implements ViewBinder<BillAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, BillAdapter.ViewHolder target, Object source) {
    return new BillAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

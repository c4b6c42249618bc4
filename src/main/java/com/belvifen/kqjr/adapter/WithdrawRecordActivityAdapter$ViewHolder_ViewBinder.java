/*
 * Supplies the binder for WithdrawRecordActivityAdapter.ViewHolder: each bind call creates a
 * WithdrawRecordActivityAdapter$ViewHolder_ViewBinding over the given source and returns it as the
 * Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawRecordActivityAdapter$ViewHolder_ViewBinder implements ViewBinder<WithdrawRecordActivityAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WithdrawRecordActivityAdapter.ViewHolder target, Object source) {
    return new WithdrawRecordActivityAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

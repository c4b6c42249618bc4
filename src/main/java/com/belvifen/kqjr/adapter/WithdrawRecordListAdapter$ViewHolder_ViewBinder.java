/*
 * Lets ButterKnife bind the view holder's views: bind hands its three arguments to a new
 * ViewBinding and returns that object as the Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawRecordListAdapter$ViewHolder_ViewBinder implements ViewBinder<com.belvifen.kqjr.adapter.WithdrawRecordListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, com.belvifen.kqjr.adapter.WithdrawRecordListAdapter.ViewHolder target, Object source) {
    return new com.belvifen.kqjr.adapter.WithdrawRecordListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

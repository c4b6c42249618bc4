/*
 * Supplies the binding for a WithdrawRecordDetailActivity by constructing
 * WithdrawRecordDetailActivity_ViewBinding with the given finder and source and returning it as
 * the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawRecordDetailActivity_ViewBinder implements ViewBinder<WithdrawRecordDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawRecordDetailActivity target, Object source) {
    return new WithdrawRecordDetailActivity_ViewBinding<>(target, finder, source);
  }
}

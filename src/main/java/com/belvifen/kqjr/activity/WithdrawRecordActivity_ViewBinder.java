/*
 * Supplies the binding for a WithdrawRecordActivity by constructing
 * WithdrawRecordActivity_ViewBinding with the given finder and source and returning it as the
 * Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawRecordActivity_ViewBinder implements ViewBinder<WithdrawRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawRecordActivity target, Object source) {
    return new WithdrawRecordActivity_ViewBinding<>(target, finder, source);
  }
}

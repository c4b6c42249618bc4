/*
 * Supplies the binding for a WithdrawSuccessActivity by constructing
 * WithdrawSuccessActivity_ViewBinding with the given finder and source and returning it as the
 * Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawSuccessActivity_ViewBinder implements ViewBinder<WithdrawSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawSuccessActivity target, Object source) {
    return new WithdrawSuccessActivity_ViewBinding<>(target, finder, source);
  }
}

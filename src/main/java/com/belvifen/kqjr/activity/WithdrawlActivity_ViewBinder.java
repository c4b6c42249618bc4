/*
 * Supplies the binding for a WithdrawlActivity by constructing WithdrawlActivity_ViewBinding with
 * the given finder and source and returning it.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawlActivity_ViewBinder implements ViewBinder<WithdrawlActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawlActivity target, Object source) {
    return new WithdrawlActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Entry point that ButterKnife uses for BankCardBindedActivity. bind constructs the binding
 * object, which fills the view fields, and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankCardBindedActivity_ViewBinder implements ViewBinder<BankCardBindedActivity> {
  @Override 
  public Unbinder bind(Finder finder, BankCardBindedActivity target, Object source) {
    return new BankCardBindedActivity_ViewBinding<>(target, finder, source);
  }
}

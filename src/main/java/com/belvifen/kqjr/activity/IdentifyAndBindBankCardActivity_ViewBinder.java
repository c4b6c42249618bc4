/*
 * Returns an IdentifyAndBindBankCardActivity_ViewBinding for each bind call, tying ButterKnife's
 * lookup to that activity's bound fields.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdentifyAndBindBankCardActivity_ViewBinder implements ViewBinder<IdentifyAndBindBankCardActivity> {
  @Override public Unbinder bind(Finder finder, IdentifyAndBindBankCardActivity target, Object source) {
    return new IdentifyAndBindBankCardActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife binder for ShowMyBankCardOfUnbindedActivity; bind returns a new
 * ShowMyBankCardOfUnbindedActivity_ViewBinding, which binds the title bar at once.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowMyBankCardOfUnbindedActivity_ViewBinder implements ViewBinder<ShowMyBankCardOfUnbindedActivity> {
  @Override public Unbinder bind(Finder finder, ShowMyBankCardOfUnbindedActivity target, Object source) {
    return new ShowMyBankCardOfUnbindedActivity_ViewBinding<>(target, finder, source);
  }
}

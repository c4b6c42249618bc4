/*
 * ButterKnife entry point that passes the finder, target login activity and view source to a new
 * AccountLoginActivity_ViewBinding for the lookups.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountLoginActivity_ViewBinder implements ViewBinder<AccountLoginActivity> {
  @Override public Unbinder bind(Finder finder, AccountLoginActivity target, Object source) {
    return new AccountLoginActivity_ViewBinding<>(target, finder, source);
  }
}

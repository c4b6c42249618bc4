/*
 * Creates the binding object that fills this activity's view fields, passing target, finder and
 * source to AccountModifyPassWordActivity_ViewBinding.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountModifyPassWordActivity_ViewBinder implements ViewBinder<AccountModifyPassWordActivity> {
  @Override public Unbinder bind(Finder finder, AccountModifyPassWordActivity target, Object source) {
    return new AccountModifyPassWordActivity_ViewBinding<>(target, finder, source);
  }
}

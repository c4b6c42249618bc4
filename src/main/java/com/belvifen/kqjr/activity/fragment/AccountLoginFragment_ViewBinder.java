/*
 * Hands each bind request for an AccountLoginFragment to a new AccountLoginFragment_ViewBinding,
 * which fills the view fields and is returned as the Unbinder.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountLoginFragment_ViewBinder implements ViewBinder<AccountLoginFragment> {
  @Override public Unbinder bind(Finder finder, AccountLoginFragment target, Object source) {
    return new AccountLoginFragment_ViewBinding<>(target, finder, source);
  }
}

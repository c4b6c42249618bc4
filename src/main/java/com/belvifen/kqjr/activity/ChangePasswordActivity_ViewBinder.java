/*
 * Creates the ChangePasswordActivity_ViewBinding for a target; the returned Unbinder is what later
 * clears those view fields.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePasswordActivity_ViewBinder implements ViewBinder<ChangePasswordActivity> {
  @Override public Unbinder bind(Finder finder, ChangePasswordActivity target, Object source) {
    return new ChangePasswordActivity_ViewBinding<>(target, finder, source);
  }
}

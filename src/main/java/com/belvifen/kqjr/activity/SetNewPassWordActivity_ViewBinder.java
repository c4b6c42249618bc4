/*
 * Binder that ButterKnife uses for SetNewPassWordActivity; bind only builds a
 * SetNewPassWordActivity_ViewBinding, which does the lookups at once.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetNewPassWordActivity_ViewBinder implements ViewBinder<SetNewPassWordActivity> {
  @Override public Unbinder bind(Finder finder, SetNewPassWordActivity target, Object source) {
    return new SetNewPassWordActivity_ViewBinding<>(target, finder, source);
  }
}

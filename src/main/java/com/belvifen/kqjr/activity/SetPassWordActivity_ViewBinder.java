/*
 * ButterKnife binder for SetPassWordActivity; bind returns a new SetPassWordActivity_ViewBinding
 * that does all view lookups when it is constructed.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPassWordActivity_ViewBinder implements ViewBinder<SetPassWordActivity> {
  @Override public Unbinder bind(Finder finder, SetPassWordActivity target, Object source) {
    return new SetPassWordActivity_ViewBinding<>(target, finder, source);
  }
}

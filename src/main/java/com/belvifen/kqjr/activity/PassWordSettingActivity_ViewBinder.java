/*
 * ButterKnife entry point for PassWordSettingActivity: bind returns a new
 * PassWordSettingActivity_ViewBinding for the given target and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassWordSettingActivity_ViewBinder implements ViewBinder<PassWordSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, PassWordSettingActivity target, Object source) {
    return new PassWordSettingActivity_ViewBinding<>(target, finder, source);
  }
}

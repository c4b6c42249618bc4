/*
 * Builds the binding that attaches the reset-gesture screen's views and its reset-link click
 * handler, returned as the Unbinder that later releases them.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetGesturePwdActivity_ViewBinder implements ViewBinder<ResetGesturePwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ResetGesturePwdActivity target, Object source) {
    return new ResetGesturePwdActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the CheckUpdateActivity_ViewBinding that fills, and later clears, that activity's bound
 * views.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckUpdateActivity_ViewBinder implements ViewBinder<CheckUpdateActivity> {
  @Override public Unbinder bind(Finder finder, CheckUpdateActivity target, Object source) {
    return new CheckUpdateActivity_ViewBinding<>(target, finder, source);
  }
}

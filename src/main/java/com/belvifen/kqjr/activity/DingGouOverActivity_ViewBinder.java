/*
 * bind creates a DingGouOverActivity_ViewBinding for the target and source, which fills the views
 * at once and is returned for a later unbind.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DingGouOverActivity_ViewBinder implements ViewBinder<DingGouOverActivity> {
  @Override public Unbinder bind(Finder finder, DingGouOverActivity target, Object source) {
    return new DingGouOverActivity_ViewBinding<>(target, finder, source);
  }
}

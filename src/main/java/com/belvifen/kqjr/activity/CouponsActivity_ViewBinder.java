/*
 * bind wraps the target and source in a CouponsActivity_ViewBinding, which fills the view fields
 * at once and is returned for a later unbind.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponsActivity_ViewBinder implements ViewBinder<CouponsActivity> {
  @Override public Unbinder bind(Finder finder, CouponsActivity target, Object source) {
    return new CouponsActivity_ViewBinding<>(target, finder, source);
  }
}

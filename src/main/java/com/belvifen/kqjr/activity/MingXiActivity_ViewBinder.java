/*
 * Hands each bind request for MingXiActivity to a new MingXiActivity_ViewBinding, which is
 * returned as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MingXiActivity_ViewBinder implements ViewBinder<MingXiActivity> {
  @Override public Unbinder bind(Finder finder, MingXiActivity target, Object source) {
    return new MingXiActivity_ViewBinding<>(target, finder, source);
  }
}

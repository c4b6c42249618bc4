/*
 * Creates the view binding that fills in RealNameActivity's fields from the given source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RealNameActivity_ViewBinder implements ViewBinder<RealNameActivity> {
  @Override public Unbinder bind(Finder finder, RealNameActivity target, Object source) {
    return new RealNameActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife entry point for OutActivity: bind creates the binding object that fills the
 * activity's view fields and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OutActivity_ViewBinder implements ViewBinder<OutActivity> {
  @Override
  public Unbinder bind(Finder finder, OutActivity target, Object source) {
    return new OutActivity_ViewBinding<>(target, finder, source);
  }
}

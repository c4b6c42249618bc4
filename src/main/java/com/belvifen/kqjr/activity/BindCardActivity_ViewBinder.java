/*
 * Entry point that ButterKnife uses for BindCardActivity. bind constructs the matching binding
 * object and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindCardActivity_ViewBinder implements ViewBinder<BindCardActivity> {
  @Override 
  public Unbinder bind(Finder finder, BindCardActivity target, Object source) {
    return new BindCardActivity_ViewBinding<>(target, finder, source);
  }
}

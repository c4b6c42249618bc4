/*
 * Factory through which ButterKnife binds an InActivity: each bind call creates and returns a
 * fresh InActivity_ViewBinding as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InActivity_ViewBinder implements ViewBinder<InActivity> {
  @Override public Unbinder bind(Finder finder, InActivity target, Object source) {
    return new InActivity_ViewBinding<>(target, finder, source);
  }
}

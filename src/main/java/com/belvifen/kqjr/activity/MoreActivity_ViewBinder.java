/*
 * Lets ButterKnife bind a MoreActivity by building a MoreActivity_ViewBinding from the given
 * finder, target and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreActivity_ViewBinder implements ViewBinder<MoreActivity> {
  @Override
  public Unbinder bind(Finder finder, MoreActivity target, Object source) {
    return new MoreActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the IngFragment_ViewBinding for a target. That binding binds the views at once and is
 * returned as the Unbinder that later clears them.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IngFragment_ViewBinder implements ViewBinder<IngFragment> {
  @Override
  public Unbinder bind(Finder finder, IngFragment target, Object source) {
    return new IngFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds a binding for a HoldingFragment by creating a HoldingFragment_ViewBinding for the target
 * and source, and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HoldingFragment_ViewBinder implements ViewBinder<HoldingFragment> {
  @Override
  public Unbinder bind(Finder finder, HoldingFragment target, Object source) {
    return new HoldingFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds a binding for a FoundAssureFragment by creating a FoundAssureFragment_ViewBinding for the
 * given target and source, and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FoundAssureFragment_ViewBinder implements ViewBinder<FoundAssureFragment> {
  @Override
  public Unbinder bind(Finder finder, FoundAssureFragment target, Object source) {
    return new FoundAssureFragment_ViewBinding<>(target, finder, source);
  }
}

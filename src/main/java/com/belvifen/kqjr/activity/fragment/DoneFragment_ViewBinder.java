/*
 * Builds a binding for a DoneFragment by creating a DoneFragment_ViewBinding for the target and
 * source, and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoneFragment_ViewBinder implements ViewBinder<DoneFragment> {
  @Override
  public Unbinder bind(Finder finder, DoneFragment target, Object source) {
    return new DoneFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder that creates a QuickLoginFragment_ViewBinding for each bind of a
 * QuickLoginFragment.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickLoginFragment_ViewBinder implements ViewBinder<QuickLoginFragment> {
  @Override
  public Unbinder bind(Finder finder, QuickLoginFragment target, Object source) {
    return new QuickLoginFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a BindCardFragment by creating a BindCardFragment_ViewBinding for the
 * target and view source.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindCardFragment_ViewBinder implements ViewBinder<BindCardFragment> {
  @Override public Unbinder bind(Finder finder, BindCardFragment target, Object source) {
    return new com.belvifen.kqjr.activity.fragment.BindCardFragment_ViewBinding<>(target, finder, source);
  }
}

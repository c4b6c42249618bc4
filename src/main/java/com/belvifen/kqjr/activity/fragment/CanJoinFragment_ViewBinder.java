/*
 * Lets ButterKnife bind a CanJoinFragment by creating a CanJoinFragment_ViewBinding for the target
 * and view source.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CanJoinFragment_ViewBinder implements ViewBinder<CanJoinFragment> {
  @Override public Unbinder bind(Finder finder, CanJoinFragment target, Object source) {
    return new com.belvifen.kqjr.activity.fragment.CanJoinFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife binder that creates an EmptyView_ViewBinding for the given EmptyView target, finder
 * and source, returning it as the Unbinder.
 */
package com.belvifen.kqjr.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyView_ViewBinder implements ViewBinder<EmptyView> {
  @Override
  public Unbinder bind(Finder finder, EmptyView target, Object source) {
    return new EmptyView_ViewBinding<>(target, finder, source);
  }
}

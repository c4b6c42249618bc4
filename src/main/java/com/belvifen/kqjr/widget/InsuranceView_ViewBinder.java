/*
 * ButterKnife binder that creates an InsuranceView_ViewBinding for the given InsuranceView target,
 * finder and source, returning it as the Unbinder.
 */
package com.belvifen.kqjr.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InsuranceView_ViewBinder implements ViewBinder<InsuranceView> {
  @Override
  public Unbinder bind(Finder finder, InsuranceView target, Object source) {
    return new InsuranceView_ViewBinding<>(target, finder, source);
  }
}

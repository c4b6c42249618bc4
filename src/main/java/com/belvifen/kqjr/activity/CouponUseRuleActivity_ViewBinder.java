/*
 * Creates the CouponUseRuleActivity_ViewBinding for a target, which binds its title bar and is
 * returned as the Unbinder that clears it.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponUseRuleActivity_ViewBinder implements ViewBinder<CouponUseRuleActivity> {
  @Override public Unbinder bind(Finder finder, CouponUseRuleActivity target, Object source) {
    return new CouponUseRuleActivity_ViewBinding<>(target, finder, source);
  }
}

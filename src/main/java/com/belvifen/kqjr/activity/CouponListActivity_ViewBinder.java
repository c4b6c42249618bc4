/*
 * Creates the CouponListActivity_ViewBinding for a target, returning it as the Unbinder that later
 * clears its views.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponListActivity_ViewBinder implements ViewBinder<CouponListActivity> {
  @Override public Unbinder bind(Finder finder, CouponListActivity target, Object source) {
    return new CouponListActivity_ViewBinding<>(target, finder, source);
  }
}

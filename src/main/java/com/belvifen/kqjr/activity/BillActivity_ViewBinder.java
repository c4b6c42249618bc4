/*
 * Entry point that ButterKnife uses for BillActivity. bind constructs the matching binding object
 * and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillActivity_ViewBinder implements ViewBinder<BillActivity> {
  @Override 
  public Unbinder bind(Finder finder, BillActivity target, Object source) {
    return new BillActivity_ViewBinding<>(target, finder, source);
  }
}

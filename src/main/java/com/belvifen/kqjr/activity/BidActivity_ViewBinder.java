/*
 * Entry point that ButterKnife uses for BidActivity. bind constructs the matching binding object
 * and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BidActivity_ViewBinder implements ViewBinder<BidActivity> {
  @Override 
  public Unbinder bind(Finder finder, BidActivity target, Object source) {
    return new BidActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a MyInvestmentActivity by building a MyInvestmentActivity_ViewBinding from
 * the given finder, target and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInvestmentActivity_ViewBinder implements ViewBinder<MyInvestmentActivity> {
  @Override
  public Unbinder bind(Finder finder, MyInvestmentActivity target, Object source) {
    return new MyInvestmentActivity_ViewBinding<>(target, finder, source);
  }
}

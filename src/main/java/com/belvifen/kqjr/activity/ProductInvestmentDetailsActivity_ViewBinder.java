/*
 * Creates the view binding that fills in ProductInvestmentDetailsActivity's title bar and recycler
 * view fields from the given source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductInvestmentDetailsActivity_ViewBinder implements ViewBinder<ProductInvestmentDetailsActivity> {
  @Override public Unbinder bind(Finder finder, ProductInvestmentDetailsActivity target, Object source) {
    return new ProductInvestmentDetailsActivity_ViewBinding<>(target, finder, source);
  }
}

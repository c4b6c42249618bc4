/*
 * Connects ButterKnife to ProductInvestmentDetailsAdapter.ViewHolder by wrapping the finder, the
 * holder and the source in a new ViewBinding that acts as the Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductInvestmentDetailsAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductInvestmentDetailsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductInvestmentDetailsAdapter.ViewHolder target, Object source) {
    return new ProductInvestmentDetailsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

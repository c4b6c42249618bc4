/*
 * Hands ButterKnife a ProductInputAmountActivity_ViewBinding that binds the target activity's
 * annotated views from the given source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductInputAmountActivity_ViewBinder implements ViewBinder<ProductInputAmountActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductInputAmountActivity target, Object source) {
    return new ProductInputAmountActivity_ViewBinding<>(target, finder, source);
  }
}

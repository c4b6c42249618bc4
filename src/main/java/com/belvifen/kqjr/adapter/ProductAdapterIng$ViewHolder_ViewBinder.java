/*
 * Connects ButterKnife to ProductAdapterIng.ViewHolder: bind passes the finder, the holder and the
 * item view to a new ViewBinding and returns it as the Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductAdapterIng$ViewHolder_ViewBinder implements ViewBinder<ProductAdapterIng.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductAdapterIng.ViewHolder target, Object source) {
    return new ProductAdapterIng$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

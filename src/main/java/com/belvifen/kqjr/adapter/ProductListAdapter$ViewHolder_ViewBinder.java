/*
 * Hands the finder, holder and source view to ProductListAdapter$ViewHolder_ViewBinding, which
 * performs every view lookup and is returned as the Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductListAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductListAdapter.ViewHolder target, Object source) {
    return new ProductListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

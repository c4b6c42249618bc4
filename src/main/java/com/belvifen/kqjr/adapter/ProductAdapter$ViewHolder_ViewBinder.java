/*
 * Creates the view binding for a ProductAdapter.ViewHolder by passing the holder, the Finder and
 * the source to its constructor, and returns it as the Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductAdapter.ViewHolder target, Object source) {
    return new ProductAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Connects ButterKnife to ProductDoneAdapter.ViewHolder: bind creates the matching ViewBinding
 * from the finder, the holder and the item view and returns it.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDoneAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductDoneAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductDoneAdapter.ViewHolder target, Object source) {
    return new ProductDoneAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

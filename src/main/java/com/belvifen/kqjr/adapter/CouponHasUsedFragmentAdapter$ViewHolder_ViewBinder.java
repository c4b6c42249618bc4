/*
 * Binds a CouponHasUsedFragmentAdapter.ViewHolder by creating the matching ViewBinding, which
 * finds the holder's views in source and is returned as the Unbinder that clears them.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponHasUsedFragmentAdapter$ViewHolder_ViewBinder implements ViewBinder<CouponHasUsedFragmentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CouponHasUsedFragmentAdapter.ViewHolder target, Object source) {
    return new CouponHasUsedFragmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

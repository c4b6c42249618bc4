/*
 * Binds a CouponCanUseFragmentAdapter.ViewHolder by creating the matching ViewBinding, which looks
 * up the holder's views in source and is returned as the Unbinder that later clears them.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponCanUseFragmentAdapter$ViewHolder_ViewBinder implements ViewBinder<CouponCanUseFragmentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CouponCanUseFragmentAdapter.ViewHolder target, Object source) {
    return new CouponCanUseFragmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

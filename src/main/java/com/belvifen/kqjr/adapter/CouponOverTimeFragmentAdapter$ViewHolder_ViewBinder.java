/*
 * Binds a CouponOverTimeFragmentAdapter.ViewHolder by creating the matching ViewBinding, which
 * finds the holder's views in source and serves as the Unbinder that clears them.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponOverTimeFragmentAdapter$ViewHolder_ViewBinder implements ViewBinder<CouponOverTimeFragmentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CouponOverTimeFragmentAdapter.ViewHolder target, Object source) {
    return new CouponOverTimeFragmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

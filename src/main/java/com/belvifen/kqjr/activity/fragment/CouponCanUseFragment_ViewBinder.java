/*
 * Creates the view binding for a CouponCanUseFragment; the returned Unbinder fills the fragment's
 * view fields at once and clears them on unbind.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponCanUseFragment_ViewBinder implements ViewBinder<CouponCanUseFragment> {
  @Override public Unbinder bind(Finder finder, CouponCanUseFragment target, Object source) {
    return new CouponCanUseFragment_ViewBinding<>(target, finder, source);
  }
}

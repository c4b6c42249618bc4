/*
 * Creates the view binding for a CouponHasUsedFragment; the returned Unbinder fills the fragment's
 * view fields at once and clears them on unbind.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponHasUsedFragment_ViewBinder implements ViewBinder<CouponHasUsedFragment> {
  @Override public Unbinder bind(Finder finder, CouponHasUsedFragment target, Object source) {
    return new CouponHasUsedFragment_ViewBinding<>(target, finder, source);
  }
}

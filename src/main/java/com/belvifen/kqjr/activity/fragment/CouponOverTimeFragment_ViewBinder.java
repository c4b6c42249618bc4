/*
 * Creates the view binding for a CouponOverTimeFragment; the returned Unbinder fills the
 * fragment's view fields at once and clears them on unbind.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponOverTimeFragment_ViewBinder implements ViewBinder<CouponOverTimeFragment> {
  @Override public Unbinder bind(Finder finder, CouponOverTimeFragment target, Object source) {
    return new CouponOverTimeFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets the binding library create a PayFragment_ViewBinding for a fragment; the returned Unbinder
 * clears the field later.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayFragment_ViewBinder implements ViewBinder<PayFragment> {
  @Override public Unbinder bind(Finder finder, PayFragment target, Object source) {
    return new PayFragment_ViewBinding<>(target, finder, source);
  }
}

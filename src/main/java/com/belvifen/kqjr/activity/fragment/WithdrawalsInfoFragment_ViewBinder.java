/*
 * Lets ButterKnife attach views to a WithdrawalsInfoFragment: bind builds the binding object and
 * returns it as the Unbinder the caller keeps to release the views later.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalsInfoFragment_ViewBinder implements ViewBinder<WithdrawalsInfoFragment> {
  @Override public Unbinder bind(Finder finder, WithdrawalsInfoFragment target, Object source) {
    return new WithdrawalsInfoFragment_ViewBinding<>(target, finder, source);
  }
}

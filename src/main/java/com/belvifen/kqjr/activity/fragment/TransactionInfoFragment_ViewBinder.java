/*
 * ButterKnife calls bind here for TransactionInfoFragment; it builds the binding that fills the
 * fragment's view fields and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransactionInfoFragment_ViewBinder implements ViewBinder<TransactionInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, TransactionInfoFragment target, Object source) {
    return new TransactionInfoFragment_ViewBinding<>(target, finder, source);
  }
}

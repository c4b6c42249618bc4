/*
 * Lets ButterKnife bind a MyBankCardActivity by building a MyBankCardActivity_ViewBinding from the
 * given finder, target and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBankCardActivity_ViewBinder implements ViewBinder<MyBankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, MyBankCardActivity target, Object source) {
    return new MyBankCardActivity_ViewBinding<>(target, finder, source);
  }
}

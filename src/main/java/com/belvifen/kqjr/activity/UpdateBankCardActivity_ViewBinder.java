/*
 * Creates the ButterKnife binding object that connects UpdateBankCardActivity's annotated views
 * and click handlers when ButterKnife.bind is called.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateBankCardActivity_ViewBinder implements ViewBinder<UpdateBankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdateBankCardActivity target, Object source) {
    return new UpdateBankCardActivity_ViewBinding<>(target, finder, source);
  }
}

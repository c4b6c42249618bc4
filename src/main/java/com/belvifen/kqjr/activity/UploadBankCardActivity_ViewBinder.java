/*
 * Supplies the binding for an UploadBankCardActivity by constructing
 * UploadBankCardActivity_ViewBinding with the given finder and source and returning it as the
 * Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UploadBankCardActivity_ViewBinder implements ViewBinder<UploadBankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, UploadBankCardActivity target, Object source) {
    return new UploadBankCardActivity_ViewBinding<>(target, finder, source);
  }
}

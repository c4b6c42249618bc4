/*
 * Creates the view binding that fills in QyCodeActivity's title bar, QR image and save-link
 * fields.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QyCodeActivity_ViewBinder implements ViewBinder<QyCodeActivity> {
  @Override public Unbinder bind(Finder finder, QyCodeActivity target, Object source) {
    return new QyCodeActivity_ViewBinding<>(target, finder, source);
  }
}

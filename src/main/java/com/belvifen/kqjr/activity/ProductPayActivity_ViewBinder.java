/*
 * Creates the view binding that fills in ProductPayActivity's title bar and content layout fields.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPayActivity_ViewBinder implements ViewBinder<ProductPayActivity> {
  @Override public Unbinder bind(Finder finder, ProductPayActivity target, Object source) {
    return new ProductPayActivity_ViewBinding<>(target, finder, source);
  }
}

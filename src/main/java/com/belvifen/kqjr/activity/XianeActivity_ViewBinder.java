/*
 * Creates the XianeActivity_ViewBinding for a given XianeActivity, finder and source, and returns
 * it as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XianeActivity_ViewBinder implements ViewBinder<XianeActivity> {
  @Override
  public Unbinder bind(Finder finder, XianeActivity target, Object source) {
    return new XianeActivity_ViewBinding<>(target, finder, source);
  }
}

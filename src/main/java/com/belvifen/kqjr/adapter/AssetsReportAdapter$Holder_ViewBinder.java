/*
 * Lets ButterKnife bind an AssetsReportAdapter.Holder: bind builds the binding that assigns the
 * row's text views and returns it as the Unbinder that clears them later.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssetsReportAdapter$Holder_ViewBinder implements ViewBinder<AssetsReportAdapter.Holder> {
  @Override public Unbinder bind(Finder finder, AssetsReportAdapter.Holder target, Object source) {
    return new AssetsReportAdapter$Holder_ViewBinding<>(target, finder, source);
  }
}

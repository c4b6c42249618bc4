/*
 * Hands each bind request for an AssetsReportPayForFragment to a new
 * AssetsReportPayForFragment_ViewBinding, which fills its view field and serves as the Unbinder.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssetsReportPayForFragment_ViewBinder implements ViewBinder<AssetsReportPayForFragment> {
  @Override public Unbinder bind(Finder finder, AssetsReportPayForFragment target, Object source) {
    return new AssetsReportPayForFragment_ViewBinding<>(target, finder, source);
  }
}

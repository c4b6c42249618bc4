/*
 * Hands each bind request for an AssetsReportNoPayFragment to a new
 * AssetsReportNoPayFragment_ViewBinding, which fills its view field and serves as the Unbinder.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssetsReportNoPayFragment_ViewBinder implements ViewBinder<AssetsReportNoPayFragment> {
  @Override public Unbinder bind(Finder finder, AssetsReportNoPayFragment target, Object source) {
    return new AssetsReportNoPayFragment_ViewBinding<>(target, finder, source);
  }
}

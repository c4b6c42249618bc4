/*
 * Entry point ButterKnife uses to bind an AssetsRecordActivity: every bind call builds a new
 * AssetsRecordActivity_ViewBinding, which does the lookups and acts as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssetsRecordActivity_ViewBinder implements ViewBinder<AssetsRecordActivity> {
  @Override public Unbinder bind(Finder finder, AssetsRecordActivity target, Object source) {
    return new AssetsRecordActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife entry point that passes the finder, target activity and view source to a new
 * AboutUsActivity_ViewBinding, which does the lookups.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}

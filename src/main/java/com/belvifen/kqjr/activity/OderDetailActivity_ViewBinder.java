/*
 * Butter Knife entry point that binds an OderDetailActivity by creating an
 * OderDetailActivity_ViewBinding over the given finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OderDetailActivity_ViewBinder implements ViewBinder<OderDetailActivity> {
  @Override public Unbinder bind(final Finder finder, final OderDetailActivity target,
      Object source) {
    return new OderDetailActivity_ViewBinding<>(target, finder, source);
  }
}

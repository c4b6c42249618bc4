/*
 * Butter Knife entry point that binds a NewerZoneActivity by creating a
 * NewerZoneActivity_ViewBinding over the given finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewerZoneActivity_ViewBinder implements ViewBinder<NewerZoneActivity> {
  @Override public Unbinder bind(final Finder finder, final NewerZoneActivity target, Object source) {
    return new NewerZoneActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind an ActivityCenterAdapter row holder: bind creates the binding that fills
 * the holder's views and returns it so they can be unbound later.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityCenterAdapter$ViewHolder_ViewBinder implements ViewBinder<ActivityCenterAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ActivityCenterAdapter.ViewHolder target, Object source) {
    return new ActivityCenterAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

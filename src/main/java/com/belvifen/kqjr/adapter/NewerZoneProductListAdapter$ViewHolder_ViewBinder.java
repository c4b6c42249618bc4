/*
 * Creates the view binding for a NewerZoneProductListAdapter.ViewHolder. bind passes the holder,
 * the Finder and the source to the binding's constructor and returns the new binding as the
 * Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewerZoneProductListAdapter$ViewHolder_ViewBinder implements ViewBinder<NewerZoneProductListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewerZoneProductListAdapter.ViewHolder target, Object source) {
    return new NewerZoneProductListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

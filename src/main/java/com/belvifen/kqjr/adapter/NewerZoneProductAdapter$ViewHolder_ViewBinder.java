/*
 * Connects ButterKnife's lookup to this adapter's view holder by building a ViewBinding from the
 * finder, holder and source, and returning it as the Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewerZoneProductAdapter$ViewHolder_ViewBinder
  implements ViewBinder<NewerZoneProductAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewerZoneProductAdapter.ViewHolder target, Object source) {
    return new NewerZoneProductAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

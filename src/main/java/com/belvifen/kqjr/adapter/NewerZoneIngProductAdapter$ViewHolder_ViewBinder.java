/*
 * Connects ButterKnife's lookup to this adapter's view holder: bind hands the finder, holder and
 * source view to a new ViewBinding and returns that as the Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewerZoneIngProductAdapter$ViewHolder_ViewBinder
  implements ViewBinder<NewerZoneIngProductAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewerZoneIngProductAdapter.ViewHolder target, Object source) {
    return new NewerZoneIngProductAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Connects ButterKnife's lookup to this adapter's view holder: bind passes the finder, holder and
 * source view to a new ViewBinding, which it returns as the Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewerZoneDoneProductAdapter$ViewHolder_ViewBinder
  implements ViewBinder<NewerZoneDoneProductAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewerZoneDoneProductAdapter.ViewHolder target, Object source) {
    return new NewerZoneDoneProductAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

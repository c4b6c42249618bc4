/*
 * Hands the finder, holder and source view to RedEnvelopUsedAdapter$ViewHolder_ViewBinding, which
 * binds the views and is returned as the Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedEnvelopUsedAdapter$ViewHolder_ViewBinder implements ViewBinder<RedEnvelopUsedAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RedEnvelopUsedAdapter.ViewHolder target, Object source) {
    return new RedEnvelopUsedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

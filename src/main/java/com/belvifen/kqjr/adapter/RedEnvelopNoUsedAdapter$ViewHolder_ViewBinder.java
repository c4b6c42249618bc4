/*
 * Hands the finder, holder and source view to RedEnvelopNoUsedAdapter$ViewHolder_ViewBinding,
 * which binds the views and is returned as the Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedEnvelopNoUsedAdapter$ViewHolder_ViewBinder implements ViewBinder<RedEnvelopNoUsedAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RedEnvelopNoUsedAdapter.ViewHolder target, Object source) {
    return new RedEnvelopNoUsedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

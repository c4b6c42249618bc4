/*
 * Gives ButterKnife a binder for MoreFragmentAdapter.ViewHolder. bind creates the ViewBinding that
 * fills and later clears the holder's fields.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreFragmentAdapter$ViewHolder_ViewBinder
    implements ViewBinder<MoreFragmentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MoreFragmentAdapter.ViewHolder target, Object source) {
    return new MoreFragmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a binder for InviteRecordAdapter.ViewHolder. bind creates the ViewBinding that
 * fills and later clears the holder's fields.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteRecordAdapter$ViewHolder_ViewBinder
    implements ViewBinder<InviteRecordAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InviteRecordAdapter.ViewHolder target, Object source) {
    return new InviteRecordAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a binder for MessageActivityAdapter.ViewHolder. bind creates the ViewBinding
 * that fills and later clears the holder's fields.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageActivityAdapter$ViewHolder_ViewBinder
    implements ViewBinder<MessageActivityAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MessageActivityAdapter.ViewHolder target, Object source) {
    return new MessageActivityAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

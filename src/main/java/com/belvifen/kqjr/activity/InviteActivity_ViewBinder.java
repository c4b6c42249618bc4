/*
 * Entry point ButterKnife uses to bind an InviteActivity; it returns a new
 * InviteActivity_ViewBinding that both performs the lookups and later undoes them.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteActivity_ViewBinder implements ViewBinder<InviteActivity> {
  @Override public Unbinder bind(Finder finder, InviteActivity target, Object source) {
    return new InviteActivity_ViewBinding<>(target, finder, source);
  }
}

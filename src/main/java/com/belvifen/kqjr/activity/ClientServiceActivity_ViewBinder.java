/*
 * Returns a new ClientServiceActivity_ViewBinding, which binds that activity's five views and is
 * the Unbinder that clears them.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientServiceActivity_ViewBinder implements ViewBinder<ClientServiceActivity> {
  @Override public Unbinder bind(Finder finder, ClientServiceActivity target, Object source) {
    return new ClientServiceActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Implements the ButterKnife ViewBinder for PreWithdrawlActivity: bind builds a
 * PreWithdrawlActivity_ViewBinding, which fills the views and is returned as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreWithdrawlActivity_ViewBinder implements ViewBinder<PreWithdrawlActivity> {
  @Override
  public Unbinder bind(Finder finder, PreWithdrawlActivity target, Object source) {
    return new PreWithdrawlActivity_ViewBinding<>(target, finder, source);
  }
}

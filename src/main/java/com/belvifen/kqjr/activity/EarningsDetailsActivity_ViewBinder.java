/*
 * bind returns an EarningsDetailsActivity_ViewBinding, which fills the target's four view fields
 * from the source straight away.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EarningsDetailsActivity_ViewBinder implements ViewBinder<EarningsDetailsActivity> {
  @Override public Unbinder bind(Finder finder, EarningsDetailsActivity target, Object source) {
    return new EarningsDetailsActivity_ViewBinding<>(target, finder, source);
  }
}

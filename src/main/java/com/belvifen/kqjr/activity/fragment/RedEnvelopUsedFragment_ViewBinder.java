/*
 * Butter Knife binder that creates a RedEnvelopUsedFragment_ViewBinding for each bind of a
 * RedEnvelopUsedFragment.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedEnvelopUsedFragment_ViewBinder implements ViewBinder<RedEnvelopUsedFragment> {
  @Override
  public Unbinder bind(Finder finder, RedEnvelopUsedFragment target, Object source) {
    return new RedEnvelopUsedFragment_ViewBinding<>(target, finder, source);
  }
}

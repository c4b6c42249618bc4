/*
 * Hands ButterKnife a MoreFragment_ViewBinding that assigns the fragment's view fields from the
 * given source.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreFragment_ViewBinder implements ViewBinder<MoreFragment> {
  @Override
  public Unbinder bind(Finder finder, MoreFragment target, Object source) {
    return new MoreFragment_ViewBinding<>(target, finder, source);
  }
}

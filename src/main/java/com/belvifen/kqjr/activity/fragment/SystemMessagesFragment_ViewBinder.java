/*
 * ButterKnife calls bind here for SystemMessagesFragment; it builds the binding that fills the
 * fragment's view fields and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemMessagesFragment_ViewBinder implements ViewBinder<SystemMessagesFragment> {
  @Override
  public Unbinder bind(Finder finder, SystemMessagesFragment target, Object source) {
    return new SystemMessagesFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets the binding library create a NewerCanJoinFragment_ViewBinding for a fragment; the returned
 * Unbinder clears the bound field later.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewerCanJoinFragment_ViewBinder implements ViewBinder<NewerCanJoinFragment> {
  @Override public Unbinder bind(Finder finder, NewerCanJoinFragment target, Object source) {
    return new NewerCanJoinFragment_ViewBinding<>(target, finder, source);
  }
}

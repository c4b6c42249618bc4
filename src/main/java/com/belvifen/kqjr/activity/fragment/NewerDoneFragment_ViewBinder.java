/*
 * Lets the binding library create a NewerDoneFragment_ViewBinding for a fragment; the returned
 * Unbinder later clears the bound field.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewerDoneFragment_ViewBinder implements ViewBinder<NewerDoneFragment> {
  @Override public Unbinder bind(Finder finder, NewerDoneFragment target, Object source) {
    return new NewerDoneFragment_ViewBinding<>(target, finder, source);
  }
}

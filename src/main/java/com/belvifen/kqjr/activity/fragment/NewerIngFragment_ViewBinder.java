/*
 * Lets the binding library create a NewerIngFragment_ViewBinding for a fragment; the returned
 * Unbinder later clears the field.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewerIngFragment_ViewBinder implements ViewBinder<NewerIngFragment> {
  @Override public Unbinder bind(Finder finder, NewerIngFragment target, Object source) {
    return new NewerIngFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Factory that ButterKnife calls to bind a CalculatorDialog; it creates a
 * CalculatorDialog_ViewBinding for the given target and source.
 */
package com.belvifen.kqjr.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CalculatorDialog_ViewBinder implements ViewBinder<CalculatorDialog> {
  @Override
  public Unbinder bind(Finder finder, CalculatorDialog target, Object source) {
    return new CalculatorDialog_ViewBinding<>(target, finder, source);
  }
}

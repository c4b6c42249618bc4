/*
 * Creates an InvestmentDoneFragment_ViewBinding, which binds the fragment's RecyclerView and
 * SpringView at once, and returns it as the Unbinder that clears them.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestmentDoneFragment_ViewBinder implements ViewBinder<InvestmentDoneFragment> {
  @Override
  public Unbinder bind(Finder finder, InvestmentDoneFragment target, Object source) {
    return new InvestmentDoneFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a binder for InvestmentDoneFragmentAdapter.ViewHolder. bind creates the
 * matching ViewBinding, which fills the holder's fields and can later clear them.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestmentDoneFragmentAdapter$ViewHolder_ViewBinder
    implements ViewBinder<InvestmentDoneFragmentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InvestmentDoneFragmentAdapter.ViewHolder target,
      Object source) {
    return new InvestmentDoneFragmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

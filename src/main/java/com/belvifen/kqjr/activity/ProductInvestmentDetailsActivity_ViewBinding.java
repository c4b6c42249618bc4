/*
 * Assigns the title bar and the paging recycler view of ProductInvestmentDetailsActivity from
 * their layout ids. unbind() clears both fields and drops the target, so any later unbind() call
 * throws IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class ProductInvestmentDetailsActivity_ViewBinding <T extends ProductInvestmentDetailsActivity> implements Unbinder {
  protected T target;

  public ProductInvestmentDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.spRecycler = finder.findRequiredViewAsType(source, R.id.sp_recycler, "field 'spRecycler'", SuperRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // This check rejects a second unbind(), because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.spRecycler = null;

    this.target = null;
  }
}

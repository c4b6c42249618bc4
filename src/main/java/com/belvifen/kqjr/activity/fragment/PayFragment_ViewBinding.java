/*
 * Binds PayFragment's bank-selection layout field from the inflated view and clears it on unbind.
 * The lookup throws if the id is missing or the view is not an AutoRelativeLayout.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PayFragment_ViewBinding<T extends PayFragment> implements Unbinder {
  protected T target;

  public PayFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutSelectBank = finder.findRequiredViewAsType(source, R.id.layout_select_bank, "field 'layoutSelectBank'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutSelectBank = null;

    this.target = null;
  }
}

/*
 * Assigns WithdrawSuccessActivity's title bar field from source, failing if the view is missing or
 * is not a CommonTitleBar, and nulls it again on unbind. A second unbind throws because the first
 * call already set target to null.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class WithdrawSuccessActivity_ViewBinding<T extends WithdrawSuccessActivity> implements Unbinder {
  protected T target;

  public WithdrawSuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBarWithdrawl = finder.findRequiredViewAsType(source, R.id.titleBar_withdrawl, "field 'titleBarWithdrawl'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarWithdrawl = null;

    this.target = null;
  }
}

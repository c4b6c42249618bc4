/*
 * Binds CouponUseRuleActivity's single title bar field from the source, and nulls it on unbind.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class CouponUseRuleActivity_ViewBinding<T extends CouponUseRuleActivity> implements Unbinder {
  protected T target;

  public CouponUseRuleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws, naming titleBarRecharge, if the id is absent or is not a CommonTitleBar.
    target.titleBarRecharge = finder.findRequiredViewAsType(source, R.id.titleBar_recharge, "field 'titleBarRecharge'", CommonTitleBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeat unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarRecharge = null;

    this.target = null;
  }
}

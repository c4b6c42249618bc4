/*
 * Fills ChangePasswordActivity's three view fields by id from the source, and clears them again on
 * unbind.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  public ChangePasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the layout must contain all three ids.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.changepassword = finder.findRequiredViewAsType(source, R.id.changepassword, "field 'changepassword'", AutoRelativeLayout.class);
    target.xiugaitixian = finder.findRequiredViewAsType(source, R.id.xiugaitixian, "field 'xiugaitixian'", AutoRelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.changepassword = null;
    target.xiugaitixian = null;

    this.target = null;
  }
}

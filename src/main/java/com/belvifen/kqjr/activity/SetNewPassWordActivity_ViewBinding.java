/*
 * Fills SetNewPassWordActivity's four view fields and later clears them. The constructor looks
 * each id up in source via findRequiredViewAsType, passing a field description for its error
 * message and the expected class for the cast. unbind nulls the same fields and drops target.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class SetNewPassWordActivity_ViewBinding<T extends SetNewPassWordActivity> implements Unbinder {
  protected T target;

  public SetNewPassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.setpwdactivityPassword = finder.findRequiredViewAsType(source, R.id.setpwdactivity_password, "field 'setpwdactivityPassword'", EditText.class);
    target.setpwdactivityPasswordAgain = finder.findRequiredViewAsType(source, R.id.setpwdactivity_password_again, "field 'setpwdactivityPasswordAgain'", EditText.class);
    target.setpwdactivityOk = finder.findRequiredViewAsType(source, R.id.setpwdactivity_ok, "field 'setpwdactivityOk'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.setpwdactivityPassword = null;
    target.setpwdactivityPasswordAgain = null;
    target.setpwdactivityOk = null;

    this.target = null;
  }
}

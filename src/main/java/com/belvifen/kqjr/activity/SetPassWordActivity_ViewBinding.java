/*
 * Assigns SetPassWordActivity's title bar, two password fields and OK button from source by id,
 * and unbind later nulls them. Each findRequiredViewAsType call receives a field description for
 * its error message and the class to cast to. The ids match those bound for
 * SetNewPassWordActivity.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class SetPassWordActivity_ViewBinding<T extends SetPassWordActivity> implements Unbinder {
  protected T target;

  public SetPassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.setpwdactivityPassword = finder.findRequiredViewAsType(source, R.id.setpwdactivity_password, "field 'setpwdactivityPassword'", EditText.class);
    target.setpwdactivityPasswordAgain = finder.findRequiredViewAsType(source, R.id.setpwdactivity_password_again, "field 'setpwdactivityPasswordAgain'", EditText.class);
    target.setpwdactivityOk = finder.findRequiredViewAsType(source, R.id.setpwdactivity_ok, "field 'setpwdactivityOk'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: the first call clears target at its end, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.setpwdactivityPassword = null;
    target.setpwdactivityPasswordAgain = null;
    target.setpwdactivityOk = null;

    this.target = null;
  }
}

/*
 * Fills the activity's six @BindView fields from their layout ids and clears them again on unbind.
 * The binding keeps the target only until unbind, which nulls every field and then the target
 * itself.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class AccountModifyPassWordActivity_ViewBinding<T extends AccountModifyPassWordActivity> implements Unbinder {
  protected T target;

  public AccountModifyPassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // is not of the given class.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.modifiyActivityInputCode = finder.findRequiredViewAsType(source, R.id.modifiy_activity_input_code, "field 'modifiyActivityInputCode'", EditText.class);
    target.modifiyActivityGetCode = finder.findRequiredViewAsType(source, R.id.modifiy_activity_get_code, "field 'modifiyActivityGetCode'", TextView.class);
    target.modifiyActivityPassword = finder.findRequiredViewAsType(source, R.id.modifiy_activity_password, "field 'modifiyActivityPassword'", EditText.class);
    target.modifiyActivityPasswordAgain = finder.findRequiredViewAsType(source, R.id.modifiy_activity_password_again, "field 'modifiyActivityPasswordAgain'", EditText.class);
    target.modifiyActivityOk = finder.findRequiredViewAsType(source, R.id.modifiy_activity_ok, "field 'modifiyActivityOk'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.modifiyActivityInputCode = null;
    target.modifiyActivityGetCode = null;
    target.modifiyActivityPassword = null;
    target.modifiyActivityPasswordAgain = null;
    target.modifiyActivityOk = null;

    this.target = null;
  }
}

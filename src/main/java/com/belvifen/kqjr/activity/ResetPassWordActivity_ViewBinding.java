/*
 * Fills each @BindView field of ResetPassWordActivity by finding its id in the source and casting
 * the view to the field's type. unbind sets the same fields back to null. The target is kept only
 * so unbind can clear it; after that the reference is dropped, and a second unbind throws
 * IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ResetPassWordActivity_ViewBinding<T extends ResetPassWordActivity> implements Unbinder {
  protected T target;

  public ResetPassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the inflated layout or has another
    // view type. The quoted field name appears in that error message.
    target.restactivityPhone = finder.findRequiredViewAsType(source, R.id.restactivity_phone, "field 'restactivityPhone'", EditText.class);
    target.ivback = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivback'", AutoLinearLayout.class);
    target.restactivityGetCode = finder.findRequiredViewAsType(source, R.id.restactivity_get_code, "field 'restactivityGetCode'", TextView.class);
    target.restactivityYanzengma = finder.findRequiredViewAsType(source, R.id.restactivity_yanzengma, "field 'restactivityYanzengma'", EditText.class);
    target.setpwdactivityPassword = finder.findRequiredViewAsType(source, R.id.setpwdactivity_password, "field 'setpwdactivityPassword'", EditText.class);
    target.ivYan = finder.findRequiredViewAsType(source, R.id.iv_yan, "field 'ivYan'", ImageView.class);
    target.restactivityOk = finder.findRequiredViewAsType(source, R.id.restactivity_ok, "field 'restactivityOk'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.restactivityPhone = null;
    target.ivback = null;
    target.restactivityGetCode = null;
    target.restactivityYanzengma = null;
    target.setpwdactivityPassword = null;
    target.ivYan = null;
    target.restactivityOk = null;


    this.target = null;
  }
}

/*
 * Copies eight views from the inflated layout into the register activity's fields and clears them
 * again on unbind. The constructor finds each view by resource id through the Finder, which also
 * checks its type. Unbind nulls the same fields and then drops the target, so calling it a second
 * time throws.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. If the layout lacks one of these ids, or holds a different view type
   * there, construction fails with the quoted field name instead of leaving that field null.
   */
  public RegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivback = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivback'", AutoLinearLayout.class);
    target.restactivityPhone = finder.findRequiredViewAsType(source, R.id.restactivity_phone, "field 'restactivityPhone'", EditText.class);
    target.restactivityGetCode = finder.findRequiredViewAsType(source, R.id.restactivity_get_code, "field 'restactivityGetCode'", TextView.class);
    target.restactivityYanzengma = finder.findRequiredViewAsType(source, R.id.restactivity_yanzengma, "field 'restactivityYanzengma'", EditText.class);
    target.restactivityPassword = finder.findRequiredViewAsType(source, R.id.restactivity_password, "field 'restactivityPassword'", EditText.class);
    target.tvUseragreement = finder.findRequiredViewAsType(source, R.id.tv_useragreement, "field 'tvUseragreement'", TextView.class);
    target.restactivityOk = finder.findRequiredViewAsType(source, R.id.restactivity_ok, "field 'restactivityOk'", Button.class);
    target.ivYan = finder.findRequiredViewAsType(source, R.id.iv_yan, "field 'ivYan'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null as the last step of unbind, so a second call stops here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivback = null;
    target.restactivityPhone = null;
    target.restactivityGetCode = null;
    target.restactivityYanzengma = null;
    target.restactivityPassword = null;
    target.tvUseragreement = null;
    target.restactivityOk = null;
    target.ivYan = null;

    this.target = null;
  }
}

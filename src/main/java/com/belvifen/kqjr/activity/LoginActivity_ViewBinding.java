/*
 * Fills LoginActivity's seven @BindView fields from a layout source and clears them on unbind.
 * Each field is resolved by resource id and checked against its declared widget class through the
 * Finder. unbind then nulls every field and the stored target, so the binding can be released once
 * and a second unbind throws.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another class makes the Finder fail here, naming the field in the
    // quoted label; since LoginActivity binds in onCreate, its layout must contain all seven ids.
    target.accountlogonactivityPhone = finder.findRequiredViewAsType(source, R.id.accountlogonactivity_phone, "field 'accountlogonactivityPhone'", EditText.class);
    target.tvFinish = finder.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", ImageView.class);
    target.accountlogonactivityPassword = finder.findRequiredViewAsType(source, R.id.accountlogonactivity_password, "field 'accountlogonactivityPassword'", EditText.class);
    target.accountloginactivityOk = finder.findRequiredViewAsType(source, R.id.accountloginactivity_ok, "field 'accountloginactivityOk'", Button.class);
    target.textViewRegisterPwd = finder.findRequiredViewAsType(source, R.id.textView_register_pwd, "field 'textViewRegisterPwd'", TextView.class);
    target.textViewForgetpwd = finder.findRequiredViewAsType(source, R.id.textView_forgetpwd, "field 'textViewForgetpwd'", TextView.class);
    target.ivYan = finder.findRequiredViewAsType(source, R.id.iv_yan, "field 'ivYan'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; the target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountlogonactivityPhone = null;
    target.tvFinish = null;
    target.accountlogonactivityPassword = null;
    target.accountloginactivityOk = null;
    target.textViewRegisterPwd = null;
    target.textViewForgetpwd = null;
    target.ivYan = null;

    this.target = null;
  }
}

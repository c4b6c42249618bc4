/*
 * Fills the five annotated view fields of an AccountLoginFragment from a source and clears them on
 * unbind, which can succeed only once.
 */
package com.belvifen.kqjr.activity.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class AccountLoginFragment_ViewBinding<T extends AccountLoginFragment> implements Unbinder {
  protected T target;

  public AccountLoginFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required; the quoted field name goes into the error ButterKnife raises when
    // the id is missing or the view has another type.
    target.accountlogonactivityPhone = finder.findRequiredViewAsType(source, R.id.accountlogonactivity_phone, "field 'accountlogonactivityPhone'", EditText.class);
    target.accountlogonactivityPassword = finder.findRequiredViewAsType(source, R.id.accountlogonactivity_password, "field 'accountlogonactivityPassword'", EditText.class);
    target.textViewRegisterPwd = finder.findRequiredViewAsType(source, R.id.textView_register_pwd, "field 'textViewRegisterPwd'", TextView.class);
    target.textViewforgetpwd = finder.findRequiredViewAsType(source, R.id.textView_forgetpwd, "field 'textViewforgetpwd'", TextView.class);
    target.accountloginactivityOk = finder.findRequiredViewAsType(source, R.id.accountloginactivity_ok, "field 'accountloginactivityOk'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountlogonactivityPhone = null;
    target.accountlogonactivityPassword = null;
    target.textViewRegisterPwd = null;
    target.textViewforgetpwd = null;
    target.accountloginactivityOk = null;

    this.target = null;
  }
}

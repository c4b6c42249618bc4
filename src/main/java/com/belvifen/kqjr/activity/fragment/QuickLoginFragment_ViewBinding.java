/*
 * Butter Knife binding that fills the six view fields of a QuickLoginFragment from the inflated
 * layout and clears them again on unbind. It keeps the target until unbind, so a second unbind can
 * be detected.
 */
package com.belvifen.kqjr.activity.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class QuickLoginFragment_ViewBinding<T extends QuickLoginFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws if the id is absent or the view has
   * another type; the quoted field name goes into that error message.
   */
  public QuickLoginFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.quicklogonactivityPhone = finder.findRequiredViewAsType(source, R.id.quicklogonactivity_phone, "field 'quicklogonactivityPhone'", EditText.class);
    target.btnQuickLogonactivityGetCode = finder.findRequiredViewAsType(source, R.id.btn_quick_logonactivity_get_code, "field 'btnQuickLogonactivityGetCode'", Button.class);
    target.quickloginactivityCode = finder.findRequiredViewAsType(source, R.id.quickloginactivity_code, "field 'quickloginactivityCode'", EditText.class);
    target.textViewregisterpwd = finder.findRequiredViewAsType(source, R.id.textView_register_pwd, "field 'textViewregisterpwd'", TextView.class);
    target.textViewforgetpwd = finder.findRequiredViewAsType(source, R.id.textView_forgetpwd, "field 'textViewforgetpwd'", TextView.class);
    target.quickloginactivityOk = finder.findRequiredViewAsType(source, R.id.quickloginactivity_ok, "field 'quickloginactivityOk'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields is why the fragment's countdown callbacks check the button for null.
    target.quicklogonactivityPhone = null;
    target.btnQuickLogonactivityGetCode = null;
    target.quickloginactivityCode = null;
    target.textViewregisterpwd = null;
    target.textViewforgetpwd = null;
    target.quickloginactivityOk = null;

    this.target = null;
  }
}

/*
 * Looks up each annotated view of PreRechargeActivity by its id, assigns it to the matching field,
 * and nulls those fields again on unbind. findRequiredViewAsType receives the field description
 * for the error it raises when a view is missing or has the wrong type.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class PreRechargeActivity_ViewBinding<T extends PreRechargeActivity> implements Unbinder {
  protected T target;

  public PreRechargeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBarRecharge = finder.findRequiredViewAsType(source, R.id.titleBar_recharge, "field 'titleBarRecharge'", CommonTitleBar.class);
    target.prechargeEt = finder.findRequiredViewAsType(source, R.id.precharge_et, "field 'prechargeEt'", EditText.class);
    target.prechargeBt = finder.findRequiredViewAsType(source, R.id.precharge_bt, "field 'prechargeBt'", Button.class);
    target.banklogo = finder.findRequiredViewAsType(source, R.id.banklogo, "field 'banklogo'", ImageView.class);
    target.bankcardweihao = finder.findRequiredViewAsType(source, R.id.bankcardweihao, "field 'bankcardweihao'", TextView.class);
    target.Tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: it nulls target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarRecharge = null;
    target.prechargeEt = null;
    target.prechargeBt = null;
    target.banklogo = null;
    target.bankcardweihao = null;
    target.Tv = null;

    this.target = null;
  }
}

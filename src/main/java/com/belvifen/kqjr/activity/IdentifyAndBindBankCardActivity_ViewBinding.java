/*
 * Wires the bank-card binding screen's views into IdentifyAndBindBankCardActivity fields and
 * clears them again. The constructor finds each view by its layout id in source and stores it on
 * target. unbind nulls the same fields and then drops target, so a second unbind throws.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class IdentifyAndBindBankCardActivity_ViewBinding<T extends IdentifyAndBindBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. ButterKnife fails with an exception naming the field if the id is
   * absent or the view is not of the given type, so layout ids and field types must stay in step
   * with each other.
   */
  public IdentifyAndBindBankCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idnumeber = finder.findRequiredViewAsType(source, R.id.idnumeber, "field 'idnumeber'", EditText.class);
    target.province = finder.findRequiredViewAsType(source, R.id.province, "field 'province'", EditText.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    target.bankname = finder.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", EditText.class);
    target.cardnumber = finder.findRequiredViewAsType(source, R.id.cardnumber, "field 'cardnumber'", EditText.class);
    target.phonenumber = finder.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    target.tijiao = finder.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: once it is null, the bindings have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.name = null;
    target.idnumeber = null;
    target.province = null;
    target.city = null;
    target.bankname = null;
    target.cardnumber = null;
    target.phonenumber = null;
    target.tijiao = null;

    this.target = null;
  }
}

/*
 * Finds each of the fragment's eight annotated views by id in the source and assigns it to the
 * matching field; unbind sets those same fields back to null. findRequiredViewAsType raises an
 * error when a view is missing or of the wrong type, and the description string names the field in
 * that error.
 */
package com.belvifen.kqjr.activity.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class BindCardFragment_ViewBinding<T extends BindCardFragment> implements Unbinder {
  protected T target;

  public BindCardFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idnumeber = finder.findRequiredViewAsType(source, R.id.idnumeber, "field 'idnumeber'", EditText.class);
    target.province = finder.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.bankname = finder.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.cardnumber = finder.findRequiredViewAsType(source, R.id.cardnumber, "field 'cardnumber'", EditText.class);
    target.phonenumber = finder.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    target.tijiao = finder.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

/*
 * Wires ShowMyBankCardActivity's title bar, bank logo, bank name, card number and contact text
 * from source by id, and clears them on unbind. Each findRequiredViewAsType call gets a field
 * description for its error message and the class to cast to, so a missing id or wrong type fails
 * at bind time.
 */
package com.belvifen.kqjr.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class ShowMyBankCardActivity_ViewBinding<T extends ShowMyBankCardActivity> implements Unbinder {
  protected T target;

  public ShowMyBankCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.bankimag = finder.findRequiredViewAsType(source, R.id.bankimag, "field 'bankimag'", ImageView.class);
    target.bankname = finder.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.bankcardnumber = finder.findRequiredViewAsType(source, R.id.bankcardnumber, "field 'bankcardnumber'", TextView.class);
    target.lianxikefu = finder.findRequiredViewAsType(source, R.id.lianxikefu, "field 'lianxikefu'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.bankimag = null;
    target.bankname = null;
    target.bankcardnumber = null;
    target.lianxikefu = null;

    this.target = null;
  }
}

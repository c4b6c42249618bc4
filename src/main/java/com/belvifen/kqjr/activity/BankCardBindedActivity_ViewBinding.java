/*
 * Finds each view of BankCardBindedActivity by id in the given source and assigns it to the
 * matching field, then sets all of those fields to null on unbind. findRequiredViewAsType needs
 * every id to be present in the inflated layout. If a view is missing or has another type, it
 * throws an error that names the quoted field.
 */
package com.belvifen.kqjr.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class BankCardBindedActivity_ViewBinding<T extends BankCardBindedActivity> implements Unbinder {
  protected T target;

  public BankCardBindedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The content view has to be set before this runs, or none of these ids can be found.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.idnumber = finder.findRequiredViewAsType(source, R.id.idnumber, "field 'idnumber'", TextView.class);
    target.bankname = finder.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.bankcardnumber = finder.findRequiredViewAsType(source, R.id.bankcardnumber, "field 'bankcardnumber'", TextView.class);
    target.lianxikefu = finder.findRequiredViewAsType(source, R.id.lianxikefu, "field 'lianxikefu'", ImageView.class);
    target.tv_choose_card = finder.findRequiredViewAsType(source, R.id.tv_choose_card, "field 'tv_choose_card'", TextView.class);
    target.rlyBank = finder.findRequiredViewAsType(source, R.id.rly_bank, "field 'rlyBank'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once. The first call sets target to null at its end, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.name = null;
    target.idnumber = null;
    target.bankname = null;
    target.bankcardnumber = null;
    target.lianxikefu = null;
    target.tv_choose_card = null;
    target.rlyBank = null;

    // Dropping the reference lets the activity be collected even while this binder is still held.
    this.target = null;
  }
}

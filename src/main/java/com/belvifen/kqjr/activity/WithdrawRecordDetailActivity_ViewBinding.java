/*
 * Fills the detail screen's ten view fields, nine TextViews and the back ImageView, from source
 * through Finder. Finder fails if any id is missing or its view is of another type. unbind nulls
 * the same fields and then target, so calling it a second time throws. No listeners are set here,
 * because the activity attaches the back button's click handler itself.
 */
package com.belvifen.kqjr.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class WithdrawRecordDetailActivity_ViewBinding<T extends WithdrawRecordDetailActivity> implements Unbinder {
  protected T target;

  public WithdrawRecordDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each field name here must match a field declared on WithdrawRecordDetailActivity, so
    // renaming a field on either side means changing both.
    target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.creattime = finder.findRequiredViewAsType(source, R.id.creattime, "field 'creattime'", TextView.class);
    target.ordernumber = finder.findRequiredViewAsType(source, R.id.ordernumber, "field 'ordernumber'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bankcardnumber = finder.findRequiredViewAsType(source, R.id.bankcardnumber, "field 'bankcardnumber'", TextView.class);
    target.bankname = finder.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.detail = finder.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.serviceamount = finder.findRequiredViewAsType(source, R.id.serviceamount, "field 'serviceamount'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, and the exception stops the fields
    // from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.amount = null;
    target.creattime = null;
    target.ordernumber = null;
    target.name = null;
    target.bankcardnumber = null;
    target.bankname = null;
    target.detail = null;
    target.serviceamount = null;
    target.back = null;
    target.status = null;

    this.target = null;
  }
}

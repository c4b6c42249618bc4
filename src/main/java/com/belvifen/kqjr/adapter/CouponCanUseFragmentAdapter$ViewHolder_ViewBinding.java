/*
 * Fills each view field of the can-use coupon ViewHolder from a source view, and later clears
 * those fields. The constructor resolves all seven views by id through the Finder. unbind nulls
 * the same seven fields so the holder stops referencing the views. The two lists must stay in step
 * whenever a field is added or removed.
 */
package com.belvifen.kqjr.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class CouponCanUseFragmentAdapter$ViewHolder_ViewBinding<T extends CouponCanUseFragmentAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks this binding as spent.
   */
  protected T target;

  public CouponCanUseFragmentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing from
    // source or the view is not of the given class, so the row layout must contain every id listed
    // here.
    target.txt_money_type = finder.findRequiredViewAsType(source, R.id.txt_money_type, "field 'txt_money_type'", TextView.class);
    target.background = finder.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.touzijine = finder.findRequiredViewAsType(source, R.id.touzijine, "field 'touzijine'", TextView.class);
    target.qixian = finder.findRequiredViewAsType(source, R.id.qixian, "field 'qixian'", TextView.class);
    target.percent_hint = finder.findRequiredViewAsType(source, R.id.percent_hint, "field 'percent_hint'", TextView.class);
    target.guoqidate = finder.findRequiredViewAsType(source, R.id.guoqidate, "field 'guoqidate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txt_money_type = null;
    target.background = null;
    target.money = null;
    target.touzijine = null;
    target.qixian = null;
    target.percent_hint = null;
    target.guoqidate = null;

    this.target = null;
  }
}

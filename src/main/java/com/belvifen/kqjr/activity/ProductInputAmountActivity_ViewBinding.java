/*
 * Connects the product purchase-amount screen's fields to the views in its inflated layout, and
 * later disconnects them. The constructor looks up thirteen required views by resource id and
 * assigns each to the matching field on the target activity. unbind() then sets those same fields
 * back to null and forgets the target. A binding object can be unbound only once.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class ProductInputAmountActivity_ViewBinding<T extends ProductInputAmountActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required lookup. The quoted field name is the label the lookup is given for
   * that field, and the class argument is the type the found view is cast to.
   */
  public ProductInputAmountActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.commonTitleBar = finder.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.buttonBuy = finder.findRequiredViewAsType(source, R.id.button_buy, "field 'buttonBuy'", Button.class);
    target.editTextAmount = finder.findRequiredViewAsType(source, R.id.editText_amount, "field 'editTextAmount'", EditText.class);
    target.textViewIncome = finder.findRequiredViewAsType(source, R.id.textView_income, "field 'textViewIncome'", TextView.class);
    target.deadline = finder.findRequiredViewAsType(source, R.id.deadline, "field 'deadline'", TextView.class);
    target.tvUseragreement = finder.findRequiredViewAsType(source, R.id.tv_useragreement, "field 'tvUseragreement'", TextView.class);
    target.textViewProductRate = finder.findRequiredViewAsType(source, R.id.textView_product_rate, "field 'textViewProductRate'", TextView.class);
    target.img_agree_service = finder.findRequiredViewAsType(source, R.id.img_agree_service, "field 'img_agree_service'", ImageView.class);
    target.intotal = finder.findRequiredViewAsType(source, R.id.intotal, "field 'intotal'", TextView.class);
    target.remainamount = finder.findRequiredViewAsType(source, R.id.remainamount, "field 'remainamount'", TextView.class);
    target.qianbaoyue = finder.findRequiredViewAsType(source, R.id.qianbaoyue, "field 'qianbaoyue'", TextView.class);
    target.couponName = finder.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    target.rlCouponname = finder.findRequiredViewAsType(source, R.id.rl_couponname, "field 'rlCouponname'", AutoRelativeLayout.class);
  }

  /**
   * Sets every field assigned in the constructor back to null, so the activity no longer holds
   * references to its views.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws here, instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.buttonBuy = null;
    target.editTextAmount = null;
    target.textViewIncome = null;
    target.deadline = null;
    target.tvUseragreement = null;
    target.textViewProductRate = null;
    target.img_agree_service = null;
    target.intotal = null;
    target.remainamount = null;
    target.qianbaoyue = null;
    target.couponName = null;
    target.rlCouponname = null;

    // Dropping the target is what makes any later unbind() call fail at the check above.
    this.target = null;
  }
}

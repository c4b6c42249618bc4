/*
 * Butter Knife binding that looks up the order detail views by id and stores them in the
 * activity's fields, and unbind sets those fields back to null. Each lookup is required and typed,
 * so a layout that lacks one of these ids or holds a different view type makes binding fail.
 */
package com.belvifen.kqjr.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class OderDetailActivity_ViewBinding<T extends OderDetailActivity> implements Unbinder {
  protected T target;

  public OderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.textViewproductname = finder.findRequiredViewAsType(source, R.id.textView_product_name, "field 'textViewproductname'", TextView.class);
    target.textViewpurchaseamount = finder.findRequiredViewAsType(source, R.id.textView_purchase_amount, "field 'textViewpurchaseamount'", TextView.class);
    target.imageViewBankcard = finder.findRequiredViewAsType(source, R.id.imageView_bankcard, "field 'imageViewBankcard'", ImageView.class);
    target.textViewtitlebankcard = finder.findRequiredViewAsType(source, R.id.textView_title_bankcard, "field 'textViewtitlebankcard'", TextView.class);
    target.textViewtradingstate = finder.findRequiredViewAsType(source, R.id.textView_trading_state, "field 'textViewtradingstate'", TextView.class);
    target.ttextView0rdernumber = finder.findRequiredViewAsType(source, R.id.textView_0rder_number, "field 'ttextView0rdernumber'", TextView.class);
    target.textViewTitleOrderDetailsPurchaseTime = finder.findRequiredViewAsType(source, R.id.textView_title_order_details_purchase_time, "field 'textViewTitleOrderDetailsPurchaseTime'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textViewproductname = null;
    target.textViewpurchaseamount = null;
    target.imageViewBankcard = null;
    target.textViewtitlebankcard = null;
    target.textViewtradingstate = null;
    target.ttextView0rdernumber = null;
    target.textViewTitleOrderDetailsPurchaseTime = null;

    // Clearing target drops this binding's reference to the activity and marks the binding as
    // cleared.
    this.target = null;
  }
}

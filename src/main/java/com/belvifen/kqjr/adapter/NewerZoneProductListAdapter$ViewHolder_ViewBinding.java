/*
 * Looks up each view of one row by resource id, checks it against its field type and stores it on
 * the holder, then clears those fields again on unbind. The constructor must run before unbind.
 * One binding serves one holder, so a second unbind finds no target and throws.
 */
package com.belvifen.kqjr.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.view.SpringProgressHomeView;
import com.zhy.autolayout.AutoRelativeLayout;

public class NewerZoneProductListAdapter$ViewHolder_ViewBinding<T extends NewerZoneProductListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NewerZoneProductListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: an id missing from the row, or a view of another class, stops
    // binding with an exception that names the quoted field. Note that state is bound from the
    // iv_zt id.
    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.number1 = finder.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    target.productfragmentProductName = finder.findRequiredViewAsType(source, R.id.productfragment_product_name, "field 'productfragmentProductName'", TextView.class);
    target.productfragmentIncome = finder.findRequiredViewAsType(source, R.id.productfragment_income, "field 'productfragmentIncome'", TextView.class);
    target.productfragmentDay = finder.findRequiredViewAsType(source, R.id.productfragment_day, "field 'productfragmentDay'", TextView.class);
    target.productfragmentPercent = finder.findRequiredViewAsType(source, R.id.productfragment_percent, "field 'productfragmentPercent'", TextView.class);
    target.layoutRoot = finder.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", AutoRelativeLayout.class);
    target.state = finder.findRequiredViewAsType(source, R.id.iv_zt, "field 'state'", TextView.class);
    target.springProgressHomeView = finder.findRequiredViewAsType(source, R.id.spring_progress_view, "field 'springProgressHomeView'", SpringProgressHomeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is reported rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.number1 = null;
    target.productfragmentProductName = null;
    target.productfragmentIncome = null;
    target.productfragmentDay = null;
    target.productfragmentPercent = null;
    target.layoutRoot = null;
    target.state = null;
    target.springProgressHomeView = null;

    // Clearing the reference last releases the holder and arms the check above.
    this.target = null;
  }
}

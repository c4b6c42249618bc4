/*
 * Finds the eleven views of one row by id, checks each against its field type, assigns it to the
 * holder, and clears all of them on unbind. A binding serves one holder: after unbind the target
 * reference is gone, and a second unbind throws instead of doing nothing.
 */
package com.belvifen.kqjr.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CircleProgressView;
import com.zhy.autolayout.AutoLinearLayout;

public class ProductAdapter$ViewHolder_ViewBinding<T extends ProductAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so an id absent from the row, or a view that is not of the given
    // class, stops binding with an exception naming the quoted field rather than leaving the field
    // null.
    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.number1 = finder.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    target.number2 = finder.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
    target.productfragmentTag = finder.findRequiredViewAsType(source, R.id.productfragment_tag, "field 'productfragmentTag'", Button.class);
    target.productfragmentProductName = finder.findRequiredViewAsType(source, R.id.productfragment_product_name, "field 'productfragmentProductName'", TextView.class);
    target.productfragmentIncome = finder.findRequiredViewAsType(source, R.id.productfragment_income, "field 'productfragmentIncome'", TextView.class);
    target.productfragmentDay = finder.findRequiredViewAsType(source, R.id.productfragment_day, "field 'productfragmentDay'", TextView.class);
    target.circleProgressView = finder.findRequiredViewAsType(source, R.id.circleProgressView, "field 'circleProgressView'", CircleProgressView.class);
    target.productfragmentPercent = finder.findRequiredViewAsType(source, R.id.productfragment_percent, "field 'productfragmentPercent'", TextView.class);
    target.layoutRoot = finder.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", AutoLinearLayout.class);
    target.atleast = finder.findRequiredViewAsType(source, R.id.atleast, "field 'atleast'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the repeated call is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.number1 = null;
    target.number2 = null;
    target.productfragmentTag = null;
    target.productfragmentProductName = null;
    target.productfragmentIncome = null;
    target.productfragmentDay = null;
    target.circleProgressView = null;
    target.productfragmentPercent = null;
    target.layoutRoot = null;
    target.atleast = null;

    // Dropping the reference last releases the holder once all its view fields are cleared.
    this.target = null;
  }
}

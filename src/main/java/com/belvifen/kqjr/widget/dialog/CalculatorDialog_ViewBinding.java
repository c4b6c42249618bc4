/*
 * Fills CalculatorDialog's package-visible view fields from a source by resource id, and unbind
 * clears them again. Every lookup is required. The quoted field name is the text the lookup
 * reports when a view is missing or has the wrong type.
 */
package com.belvifen.kqjr.widget.dialog;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class CalculatorDialog_ViewBinding<T extends CalculatorDialog> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  protected T target;

  public CalculatorDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layout_dialog_root = finder.findRequiredView(source, R.id.layout_dialog_root, "field 'layout_dialog_root'");
    target.imageView_close = finder.findRequiredView(source, R.id.imageView_close, "field 'imageView_close'");
    target.editTextAmount = finder.findRequiredViewAsType(source, R.id.editText_amount, "field 'editTextAmount'", EditText.class);
    target.textView_calculator_money = finder.findRequiredViewAsType(source, R.id.textView_calculator_money, "field 'textView_calculator_money'", TextView.class);
    target.textViewCalculatorInvestmentTime = finder.findRequiredViewAsType(source, R.id.textView_calculator_investment_time, "field 'textViewCalculatorInvestmentTime'", TextView.class);
    target.textViewCalculatorPercentage = finder.findRequiredViewAsType(source, R.id.textView_calculator_percentage, "field 'textViewCalculatorPercentage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_dialog_root = null;
    target.imageView_close = null;
    target.editTextAmount = null;
    target.textView_calculator_money = null;
    target.textViewCalculatorInvestmentTime = null;
    target.textViewCalculatorPercentage = null;

    // Dropping the reference releases the dialog and makes any later unbind call throw.
    this.target = null;
  }
}

/*
 * Binds InsuranceView's textViewInfo to the view with id textView_info in the constructor. unbind
 * nulls that field and the target, so calling unbind twice throws IllegalStateException.
 */
package com.belvifen.kqjr.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class InsuranceView_ViewBinding<T extends InsuranceView> implements Unbinder {
  protected T target;

  public InsuranceView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewInfo = finder.findRequiredViewAsType(source, R.id.textView_info, "field 'textViewInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewInfo = null;

    this.target = null;
  }
}

/*
 * Binds EmptyView's textViewEmpty to the view with id textView_empty when constructed. unbind
 * clears that field and the held target, so a second unbind throws IllegalStateException.
 */
package com.belvifen.kqjr.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class EmptyView_ViewBinding<T extends EmptyView> implements Unbinder {
  protected T target;

  public EmptyView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewEmpty = finder.findRequiredViewAsType(source, R.id.textView_empty, "field 'textViewEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewEmpty = null;

    this.target = null;
  }
}

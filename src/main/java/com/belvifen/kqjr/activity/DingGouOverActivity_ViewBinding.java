/*
 * Looks up commonTitleBar and tomyinvestment by id when constructed and sets them to null on
 * unbind. A lookup fails if a view is missing or has the wrong type. A second unbind throws
 * IllegalStateException, because target is already null.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class DingGouOverActivity_ViewBinding<T extends DingGouOverActivity> implements Unbinder {
  protected T target;

  public DingGouOverActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.commonTitleBar = finder.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.tomyinvestment = finder.findRequiredViewAsType(source, R.id.tomyinvestment, "field 'tomyinvestment'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.tomyinvestment = null;

    this.target = null;
  }
}

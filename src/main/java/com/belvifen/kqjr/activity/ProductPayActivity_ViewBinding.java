/*
 * Assigns ProductPayActivity's title bar and its content container, which hosts the payment
 * fragment, from their layout ids. unbind() sets both to null and releases the target, so any
 * later unbind() call throws IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class ProductPayActivity_ViewBinding<T extends ProductPayActivity> implements Unbinder {
  protected T target;

  public ProductPayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.commonTitleBar = finder.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", AutoLinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.layoutContent = null;

    this.target = null;
  }
}

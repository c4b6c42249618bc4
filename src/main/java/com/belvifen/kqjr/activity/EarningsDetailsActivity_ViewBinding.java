/*
 * Fills titlebar, tvLeijishouyi, dangrishouyi and zuorishouyi by id as soon as it is constructed,
 * so the layout must already be in place. A lookup fails if an id is missing or the view has
 * another type. unbind sets the four fields to null and then drops target, so calling it a second
 * time throws IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class EarningsDetailsActivity_ViewBinding<T extends EarningsDetailsActivity> implements Unbinder {
  protected T target;

  public EarningsDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvLeijishouyi = finder.findRequiredViewAsType(source, R.id.tv_leijishouyi, "field 'tvLeijishouyi'", TextView.class);
    target.dangrishouyi = finder.findRequiredViewAsType(source, R.id.dangrishouyi, "field 'dangrishouyi'", TextView.class);
    target.zuorishouyi = finder.findRequiredViewAsType(source, R.id.zuorishouyi, "field 'zuorishouyi'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.tvLeijishouyi = null;
    target.dangrishouyi = null;
    target.zuorishouyi = null;

    this.target = null;
  }
}

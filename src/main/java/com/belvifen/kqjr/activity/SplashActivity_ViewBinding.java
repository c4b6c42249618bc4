/*
 * Finds SplashActivity's splash image by id and assigns it; unbind clears it.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;

/**
 * Holds the target only until unbind; the null target left afterwards is how a repeated unbind is
 * detected.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is passed along for ButterKnife's error text if the view is missing or
    // of the wrong type.
    target.sdImage = finder.findRequiredViewAsType(source, R.id.sd_image, "field 'sdImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sdImage = null;

    this.target = null;
  }
}

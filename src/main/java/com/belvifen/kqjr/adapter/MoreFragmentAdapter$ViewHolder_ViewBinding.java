/*
 * Looks up the AutoLinearLayout and the SimpleDraweeView of MoreFragmentAdapter.ViewHolder by id,
 * each a required lookup with an exact type. unbind nulls both fields and drops the target, so a
 * second call throws.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MoreFragmentAdapter$ViewHolder_ViewBinding<T extends MoreFragmentAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public MoreFragmentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {

    this.target = target;

    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", AutoLinearLayout.class);
    target.sdImage = finder.findRequiredViewAsType(source, R.id.sd_image, "field 'sdImage'", SimpleDraweeView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl = null;
    target.sdImage = null;

    this.target = null;
  }
}

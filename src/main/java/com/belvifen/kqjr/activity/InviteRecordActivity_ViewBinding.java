/*
 * Fills the view fields of an InviteRecordActivity from a layout source and later clears them. The
 * constructor resolves each field by resource id through the Finder. unbind nulls those fields and
 * drops the target, so a binding can be released only once.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.zhy.autolayout.AutoLinearLayout;

public class InviteRecordActivity_ViewBinding<T extends InviteRecordActivity> implements Unbinder {
  protected T target;

  public InviteRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails through the Finder if the id is missing or the view is not of the given
    // class; the quoted field name is the label used in that failure.
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", AutoLinearLayout.class);
    target.spRecycler = finder.findRequiredViewAsType(source, R.id.sp_recycler, "field 'spRecycler'", SuperRecyclerView.class);
    // ivBack is bound as an AutoLinearLayout, not an image view, so the layout's iv_back element
    // must be of that type.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv2 = null;
    target.tv4 = null;
    target.ll = null;
    target.spRecycler = null;
    target.ivBack = null;

    this.target = null;
  }
}

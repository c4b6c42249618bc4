/*
 * Fills the ActivityCenterAdapter row holder's slogan text, time text and image view from its item
 * view, and nulls them again on unbind. The constructor fails if any id is missing or its view has
 * another type.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;

public class ActivityCenterAdapter$ViewHolder_ViewBinding<T extends ActivityCenterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ActivityCenterAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.activityCenterSlogan = finder.findRequiredViewAsType(source, R.id.activity_center_Slogan, "field 'activityCenterSlogan'", TextView.class);
    target.activityCenterTime = finder.findRequiredViewAsType(source, R.id.activity_center_time, "field 'activityCenterTime'", TextView.class);
    target.spDraweeView = finder.findRequiredViewAsType(source, R.id.sp_draweeView, "field 'spDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one already cleared target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityCenterSlogan = null;
    target.activityCenterTime = null;
    target.spDraweeView = null;

    this.target = null;
  }
}

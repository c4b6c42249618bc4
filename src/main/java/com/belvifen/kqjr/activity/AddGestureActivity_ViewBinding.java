/*
 * Links an AddGestureActivity to its six views. The constructor stores each view found in source
 * by resource id in the matching activity field. unbind sets them all to null and then drops
 * target. unbind must come after construction and must run only once.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wangnan.library.GestureLockView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class AddGestureActivity_ViewBinding<T extends AddGestureActivity> implements Unbinder {
  protected T target;

  public AddGestureActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field commonTitleBar is filled from R.id.titleBar. Each lookup fails when the id is
    // missing from source or when the view's class differs.
    target.commonTitleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.gv_gestureview = finder.findRequiredViewAsType(source, R.id.gv_gestureview, "field 'gv_gestureview'", GestureLockView.class);
    target.txt_reset_gesture = finder.findRequiredViewAsType(source, R.id.txt_reset_gesture, "field 'txt_reset_gesture'", TextView.class);
    target.txt_showphone = finder.findRequiredViewAsType(source, R.id.txt_showphone, "field 'txt_showphone'", TextView.class);
    target.txt_gesture_status = finder.findRequiredViewAsType(source, R.id.txt_gesture_status, "field 'txt_gesture_status'", TextView.class);
    target.sd_gestrue_account_photos = finder.findRequiredViewAsType(source, R.id.sd_gestrue_account_photos, "field 'sd_gestrue_account_photos'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, because the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.gv_gestureview = null;
    target.txt_reset_gesture = null;
    target.txt_showphone = null;
    target.txt_gesture_status = null;
    target.sd_gestrue_account_photos = null;

    this.target = null;
  }
}

/*
 * Assigns GestureLoginActivity's six bound view fields by resource ID and clears them again on
 * unbind. The constructor does all lookups at once, and unbind may be called only once.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wangnan.library.GestureLockView;
import com.symenix.xinrencaifu.R;

public class GestureLoginActivity_ViewBinding<T extends GestureLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a layout lacking any of these IDs fails binding, with the quoted
   * field name identifying which view is missing.
   */
  public GestureLoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gv_gestureview = finder.findRequiredViewAsType(source, R.id.gv_gestureview, "field 'gv_gestureview'", GestureLockView.class);
    target.txt_loginuserphone = finder.findRequiredViewAsType(source, R.id.txt_loginuserphone, "field 'txt_loginuserphone'", TextView.class);
    target.txt_showphone = finder.findRequiredViewAsType(source, R.id.txt_showphone, "field 'txt_showphone'", TextView.class);
    target.txt_gesture_status = finder.findRequiredViewAsType(source, R.id.txt_gesture_status, "field 'txt_gesture_status'", TextView.class);
    target.txt_forgetpwd = finder.findRequiredViewAsType(source, R.id.txt_forgetpwd, "field 'txt_forgetpwd'", TextView.class);
    target.sd_gestrue_account_photos = finder.findRequiredViewAsType(source, R.id.sd_gestrue_account_photos, "field 'sd_gestrue_account_photos'", SimpleDraweeView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's view references once bindings are released.
    target.gv_gestureview = null;
    target.txt_loginuserphone = null;
    target.txt_showphone = null;
    target.txt_gesture_status = null;
    target.txt_forgetpwd = null;
    target.sd_gestrue_account_photos = null;

    this.target = null;
  }
}

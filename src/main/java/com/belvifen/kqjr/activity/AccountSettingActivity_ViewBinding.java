/*
 * Links an AccountSettingActivity to its views. The constructor looks up seven views in source by
 * resource id and stores each one directly in the matching activity field. unbind sets those
 * fields back to null. The two calls must run in that order and once each, because unbind relies
 * on the stored target.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class AccountSettingActivity_ViewBinding<T extends AccountSettingActivity> implements Unbinder {
  /**
   * Kept only until unbind, which sets it to null; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  public AccountSettingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or if the view is not of the given class.
    // The quoted field name is used in that failure message.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.accountPhotos = finder.findRequiredViewAsType(source, R.id.account_photos, "field 'accountPhotos'", SimpleDraweeView.class);
    target.accountSettingActivitySignOut = finder.findRequiredViewAsType(source, R.id.account_setting_activity_sign_out, "field 'accountSettingActivitySignOut'", Button.class);
    target.accountPhotosSetting = finder.findRequiredViewAsType(source, R.id.account_photos_setting, "field 'accountPhotosSetting'", ImageView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.layoutNickname = finder.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", AutoRelativeLayout.class);
    target.myQR = finder.findRequiredViewAsType(source, R.id.myQR, "field 'myQR'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.accountPhotos = null;
    target.accountSettingActivitySignOut = null;
    target.accountPhotosSetting = null;
    target.nickname = null;
    target.layoutNickname = null;
    target.myQR = null;

    this.target = null;
  }
}

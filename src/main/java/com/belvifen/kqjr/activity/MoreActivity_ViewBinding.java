/*
 * Looks up sixteen required views in the given source and stores each one in a MoreActivity field,
 * then sets them all back to null on unbind. The constructor does every lookup at once, so the
 * layout must contain each listed id with a view of the listed type. unbind may be called only
 * once; after it, the binding keeps no reference to the activity.
 */
package com.belvifen.kqjr.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call throws rather than returning null when an id is missing or
   * its view has another type. The quoted field name is used only in that error message. If a
   * lookup fails part way, the fields assigned before it stay set on the target.
   */
  public MoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fields are written directly on the target, so they must stay non-private in MoreActivity for
    // this class in the same package to compile.
    target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", AutoRelativeLayout.class);
    target.activityRealNameAuthentication = finder.findRequiredViewAsType(source, R.id.activity_real_name_authentication, "field 'activityRealNameAuthentication'", ImageView.class);
    target.guanyusiji = finder.findRequiredViewAsType(source, R.id.guanyusiji, "field 'guanyusiji'", ImageView.class);
    target.banbenhao = finder.findRequiredViewAsType(source, R.id.banbenhao, "field 'banbenhao'", AutoRelativeLayout.class);
    target.erweima = finder.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", AutoRelativeLayout.class);
    target.lianxikefu = finder.findRequiredViewAsType(source, R.id.lianxikefu, "field 'lianxikefu'", AutoRelativeLayout.class);
    target.accountSettingActivitySignOut = finder.findRequiredViewAsType(source, R.id.account_setting_activity_sign_out, "field 'accountSettingActivitySignOut'", Button.class);
    target.phonenumber = finder.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
    // The id and the field share the name swipeRefreshLayout, and the type is the support library
    // SwipeRefreshLayout, so the layout must use that class and not a different refresh widget.
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.accountPhotos = finder.findRequiredViewAsType(source, R.id.account_photos, "field 'accountPhotos'", SimpleDraweeView.class);
    target.accountActivityUpdateNumber = finder.findRequiredViewAsType(source, R.id.account_activity_update_number, "field 'accountActivityUpdateNumber'", TextView.class);
    target.aboutsiji = finder.findRequiredViewAsType(source, R.id.aboutsiji, "field 'aboutsiji'", AutoRelativeLayout.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.passwordsetting = finder.findRequiredViewAsType(source, R.id.passwordsetting, "field 'passwordsetting'", AutoRelativeLayout.class);
    target.phonesetting = finder.findRequiredViewAsType(source, R.id.phonesetting, "field 'phonesetting'", AutoRelativeLayout.class);
    target.logoutuser = finder.findRequiredViewAsType(source, R.id.logoutuser, "field 'logoutuser'", AutoRelativeLayout.class);
  }

  /**
   * Copies the target into a local so the null check and every clear use the same reference. A
   * second call finds this.target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.account = null;
    target.activityRealNameAuthentication = null;
    target.guanyusiji = null;
    target.banbenhao = null;
    target.erweima = null;
    target.lianxikefu = null;
    target.accountSettingActivitySignOut = null;
    target.phonenumber = null;
    target.swipeRefreshLayout = null;
    target.accountPhotos = null;
    target.accountActivityUpdateNumber = null;
    target.aboutsiji = null;
    target.titleBar = null;
    target.passwordsetting = null;
    target.phonesetting = null;
    target.logoutuser = null;

    // The reference is cleared last, after the fields are nulled. From then on this binding cannot
    // touch the activity even if something still holds the binding.
    this.target = null;
  }
}

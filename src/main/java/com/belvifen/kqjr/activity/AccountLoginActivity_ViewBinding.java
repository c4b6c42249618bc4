/*
 * Finds each annotated view of AccountLoginActivity by id and assigns it to the matching field. On
 * unbind it nulls those fields and then its own target.
 */
package com.belvifen.kqjr.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;

public class AccountLoginActivity_ViewBinding<T extends AccountLoginActivity> implements Unbinder {
  protected T target;

  public AccountLoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewQuickLogon = finder.findRequiredViewAsType(source, R.id.textView_quick_logon, "field 'textViewQuickLogon'", TextView.class);
    target.textViewAccountLogin = finder.findRequiredViewAsType(source, R.id.textView_account_login, "field 'textViewAccountLogin'", TextView.class);
    // The two underline views are plain View fields, so they are looked up without a type check.
    target.lineAccountLogin = finder.findRequiredView(source, R.id.line_account_login, "field 'lineAccountLogin'");
    target.lineAccountQuickLogin = finder.findRequiredView(source, R.id.line_quick_login, "field 'lineAccountQuickLogin'");
    target.viewPagerLogin = finder.findRequiredViewAsType(source, R.id.viewPager_login, "field 'viewPagerLogin'", ViewPager.class);
    // This id is read from com.zhy.autolayout.R, the same class the activity's annotation names.
    target.image = finder.findRequiredViewAsType(source, com.zhy.autolayout.R.id.image, "field 'image'", SimpleDraweeView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewQuickLogon = null;
    target.textViewAccountLogin = null;
    target.lineAccountLogin = null;
    target.lineAccountQuickLogin = null;
    target.viewPagerLogin = null;
    target.image = null;

    // Clearing the target marks the binding as cleared and stops it from holding the activity.
    this.target = null;
  }
}

/*
 * Looks up each annotated view by id in the source and assigns it to the matching AboutUsActivity
 * field, then clears those fields again on unbind.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * Holds the bound activity. It is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public AboutUsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is absent or has another
    // type.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.layoutCallUs = finder.findRequiredViewAsType(source, R.id.layout_call_us, "field 'layoutCallUs'", AutoRelativeLayout.class);
    target.layoutAboutKanqian = finder.findRequiredViewAsType(source, R.id.layout_about_kanqian, "field 'layoutAboutKanqian'", AutoRelativeLayout.class);
    target.layoutAboutGroup = finder.findRequiredViewAsType(source, R.id.layout_about_group, "field 'layoutAboutGroup'", AutoRelativeLayout.class);
    target.layoutAboutCompany = finder.findRequiredViewAsType(source, R.id.layout_about_company, "field 'layoutAboutCompany'", AutoRelativeLayout.class);
    target.layoutAboutSafe = finder.findRequiredViewAsType(source, R.id.layout_about_safe, "field 'layoutAboutSafe'", AutoRelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.layoutCallUs = null;
    target.layoutAboutKanqian = null;
    target.layoutAboutGroup = null;
    target.layoutAboutCompany = null;
    target.layoutAboutSafe = null;

    // Dropping the reference marks the binding as cleared and stops it from holding the activity.
    this.target = null;
  }
}

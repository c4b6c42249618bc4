/*
 * Sets the six view fields of an AssetsReportActivity from its layout when constructed and nulls
 * them on unbind. The title bar, tab texts and pager are fetched with typed required lookups. Both
 * underlines are plain views. After unbind clears target, any further unbind throws.
 */
package com.belvifen.kqjr.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class AssetsReportActivity_ViewBinding<T extends AssetsReportActivity> implements Unbinder {
  protected T target;

  public AssetsReportActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.textViewHonourAlready = finder.findRequiredViewAsType(source, R.id.textView_honour_already, "field 'textViewHonourAlready'", TextView.class);
    target.textViewHonourNot = finder.findRequiredViewAsType(source, R.id.textView_honour_not, "field 'textViewHonourNot'", TextView.class);
    // The underlines only need to be View, so they use findRequiredView with no cast, though a
    // missing id still throws.
    target.lineHonourAlready = finder.findRequiredView(source, R.id.line_honour_already, "field 'lineHonourAlready'");
    target.lineHonourNot = finder.findRequiredView(source, R.id.line_honour_not, "field 'lineHonourNot'");
    target.viewPagerAssetsReport = finder.findRequiredViewAsType(source, R.id.viewPager_assets_report, "field 'viewPagerAssetsReport'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textViewHonourAlready = null;
    target.textViewHonourNot = null;
    target.lineHonourAlready = null;
    target.lineHonourNot = null;
    target.viewPagerAssetsReport = null;

    this.target = null;
  }
}

/*
 * Fills TradeDetailActivity's title bar, tab strip and pager fields with views found by id, and
 * clears them on unbind.
 */
package com.belvifen.kqjr.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.view.PagerSlidingTabStrip;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class TradeDetailActivity_ViewBinding<T extends TradeDetailActivity> implements Unbinder {
  protected T target;

  public TradeDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and type-checked; a missing id or a view of another type fails
    // binding, with the quoted field name in the error.
    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.psHead = finder.findRequiredViewAsType(source, R.id.ps_head, "field 'psHead'", PagerSlidingTabStrip.class);
    target.vpBody = finder.findRequiredViewAsType(source, R.id.vp_body, "field 'vpBody'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.psHead = null;
    target.vpBody = null;

    this.target = null;
  }
}

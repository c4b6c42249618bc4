/*
 * Binds eight views of a HomeFragment's layout onto its fields and later clears them. The
 * constructor looks up each view by id through the Finder. Unbind nulls the same fields and then
 * drops the target, so each binding can be cleared only once.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norlario.loopviews.LoopViewPager;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.view.MyListview;
import com.belvifen.kqjr.widget.LinePointView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  protected T target;

  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, makes
    // findRequiredViewAsType throw, and the quoted text names the field in the error. The field
    // xinshou is bound from R.id.linear_newerzone, an id with a different name.
    target.anquanbaozhang = finder.findRequiredViewAsType(source, R.id.anquanbaozhang, "field 'anquanbaozhang'", AutoRelativeLayout.class);
    target.viewPagerBanner = finder.findRequiredViewAsType(source, R.id.viewPager_banner, "field 'viewPagerBanner'", LoopViewPager.class);
    target.linePointView = finder.findRequiredViewAsType(source, R.id.linePointView, "field 'linePointView'", LinePointView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.xinshou = finder.findRequiredViewAsType(source, R.id.linear_newerzone, "field 'xinshou'", AutoLinearLayout.class);
    target.yaoqing = finder.findRequiredViewAsType(source, R.id.yaoqing, "field 'yaoqing'", AutoRelativeLayout.class);
    target.mylistview = finder.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListview.class);
    target.txt_home_center_tag = finder.findRequiredViewAsType(source, R.id.txt_home_center_tag, "field 'txt_home_center_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.anquanbaozhang = null;
    target.viewPagerBanner = null;
    target.linePointView = null;
    target.swipeRefreshLayout = null;
    target.xinshou = null;
    target.yaoqing = null;
    target.mylistview = null;
    target.txt_home_center_tag = null;

    // Dropping the reference here makes any later unbind call fail at the check above.
    this.target = null;
  }
}

/*
 * Finds the views of a fragment's inflated layout and stores each one in the matching field of the
 * target, then clears those fields on unbind. The constructor fills all twenty fields in one pass.
 * It stops with an exception as soon as a required view is missing or has the wrong type, so the
 * layout must contain every listed id. The instance holds the target only until unbind, which may
 * run only once.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and set to null by unbind,
   * and that null marks the binding as already cleared.
   */
  protected T target;

  /**
   * source is the object the Finder searches for each id. The quoted string names the field in the
   * error message when a lookup fails.
   */
  public MyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // This id comes from the autolayout library's resource class rather than the app's, so the
    // layout's scroll view must carry that id.
    target.scrollView = finder.findRequiredViewAsType(source, com.zhy.autolayout.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.textViewTotalAssets = finder.findRequiredViewAsType(source, R.id.textView_total_assets, "field 'textViewTotalAssets'", TextView.class);
    target.purseremain = finder.findRequiredViewAsType(source, R.id.purseremain, "field 'purseremain'", TextView.class);
    target.zuorishouyi = finder.findRequiredViewAsType(source, R.id.zuorishouyi, "field 'zuorishouyi'", TextView.class);
    // The found view is cast to the class given here, so the view with this id must be an
    // AutoLinearLayout, not just any LinearLayout.
    target.yesterdayEarnings = finder.findRequiredViewAsType(source, R.id.yesterday_earnings, "field 'yesterdayEarnings'", AutoLinearLayout.class);
    target.re_investmentrecords = finder.findRequiredViewAsType(source, R.id.re_investmentrecords, "field 're_investmentrecords'", AutoRelativeLayout.class);
    target.lly_helpcenter = finder.findRequiredViewAsType(source, R.id.lly_helpcenter, "field 'lly_helpcenter'", AutoLinearLayout.class);
    target.tvCoupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.re_myreward = finder.findRequiredViewAsType(source, R.id.re_myreward, "field 're_myreward'", AutoRelativeLayout.class);
    target.reTradedetail = finder.findRequiredViewAsType(source, R.id.re_tradedetail, "field 'reTradedetail'", AutoLinearLayout.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.propertytotal = finder.findRequiredViewAsType(source, R.id.propertytotal, "field 'propertytotal'", LinearLayout.class);
    target.llyQianbao = finder.findRequiredViewAsType(source, R.id.lly_qianbao, "field 'llyQianbao'", AutoLinearLayout.class);
    target.tvTixian = finder.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    target.tvChongzhi = finder.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    target.llyMore = finder.findRequiredViewAsType(source, R.id.lly_more, "field 'llyMore'", AutoLinearLayout.class);
    target.tvRenzhenStatus = finder.findRequiredViewAsType(source, R.id.tv_renzhen_status, "field 'tvRenzhenStatus'", TextView.class);
    target.tv_zaitouzij = finder.findRequiredViewAsType(source, R.id.tv_zaitouzij, "field 'tv_zaitouzij'", TextView.class);
    target.llyIdentification = finder.findRequiredViewAsType(source, R.id.lly_identification, "field 'llyIdentification'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on the same reference.
    T target = this.target;
    // A second call to unbind lands here, because the last step of the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.scrollView = null;
    target.textViewTotalAssets = null;
    target.purseremain = null;
    target.zuorishouyi = null;
    target.yesterdayEarnings = null;
    target.re_investmentrecords = null;
    target.lly_helpcenter = null;
    target.tvCoupon = null;
    target.re_myreward = null;
    target.reTradedetail = null;
    target.swipeRefreshLayout = null;
    target.propertytotal = null;
    target.llyQianbao = null;
    target.tvTixian = null;
    target.tvChongzhi = null;
    target.llyMore = null;
    target.tvRenzhenStatus = null;
    target.tv_zaitouzij = null;
    target.llyIdentification = null;

    // Dropping the reference lets the fragment be collected separately from this object and makes
    // any later unbind fail the check above.
    this.target = null;
  }
}

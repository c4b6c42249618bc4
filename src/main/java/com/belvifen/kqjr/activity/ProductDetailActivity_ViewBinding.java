/*
 * Binds ProductDetailActivity's views. The constructor looks up seventeen ids in the source and
 * stores each one, cast to its declared class, in the matching activity field. unbind nulls the
 * same fields and then its own target, so it can be called only once.
 */
package com.belvifen.kqjr.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is missing or its view has the wrong class, and names
   * the field in the message. So the layout must hold every id below with the class given.
   */
  public ProductDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.textViewProductRate = finder.findRequiredViewAsType(source, R.id.textView_product_rate, "field 'textViewProductRate'", TextView.class);
    target.deadline = finder.findRequiredViewAsType(source, R.id.deadline, "field 'deadline'", TextView.class);
    target.starttime = finder.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    target.payway = finder.findRequiredViewAsType(source, R.id.payway, "field 'payway'", TextView.class);
    target.tv_end_time = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.buttonBuy = finder.findRequiredViewAsType(source, R.id.button_buy, "field 'buttonBuy'", Button.class);
    target.intotal = finder.findRequiredViewAsType(source, R.id.intotal, "field 'intotal'", TextView.class);
    target.xiangmuxiangqing = finder.findRequiredViewAsType(source, R.id.xiangmuxiangqing, "field 'xiangmuxiangqing'", AutoRelativeLayout.class);
    target.touzijilu = finder.findRequiredViewAsType(source, R.id.touzijilu, "field 'touzijilu'", AutoRelativeLayout.class);
    target.zijinbaozhang = finder.findRequiredViewAsType(source, R.id.zijinbaozhang, "field 'zijinbaozhang'", AutoRelativeLayout.class);
    // Field and id names differ here: rengoukaishi is the view with id tv_start_name.
    target.rengoukaishi = finder.findRequiredViewAsType(source, R.id.tv_start_name, "field 'rengoukaishi'", TextView.class);
    target.tv_sheng_money = finder.findRequiredViewAsType(source, R.id.tv_sheng_money, "field 'tv_sheng_money'", TextView.class);
    target.tv_project_name = finder.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_hui_time = finder.findRequiredViewAsType(source, R.id.tv_hui_time, "field 'tv_hui_time'", TextView.class);
    target.lly_body = finder.findRequiredViewAsType(source, R.id.lly_body, "field 'lly_body'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textViewProductRate = null;
    target.deadline = null;
    target.starttime = null;
    target.payway = null;
    target.tv_end_time = null;
    target.swipeRefreshLayout = null;
    target.buttonBuy = null;
    target.intotal = null;
    target.xiangmuxiangqing = null;
    target.touzijilu = null;
    target.zijinbaozhang = null;
    target.rengoukaishi = null;
    target.tv_sheng_money = null;
    target.tv_project_name = null;
    target.tv_hui_time = null;
    target.lly_body = null;

    // Clearing the reference after the fields lets the activity be collected and marks this
    // binding as used.
    this.target = null;
  }
}

/*
 * Looks up CouponListTypeActivity's title bar and its four row layouts by id in the source and
 * writes them into the target; unbind nulls the same five fields.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class CouponListTypeActivity_ViewBinding<T extends CouponListTypeActivity> implements Unbinder {
  protected T target;

  public CouponListTypeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is missing from the layout or is
    // not the requested type.
    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.jiaxiquan = finder.findRequiredViewAsType(source, R.id.jiaxiquan, "field 'jiaxiquan'", AutoRelativeLayout.class);
    target.putonghongbao = finder.findRequiredViewAsType(source, R.id.putonghongbao, "field 'putonghongbao'", AutoRelativeLayout.class);
    target.xianjinhongbao = finder.findRequiredViewAsType(source, R.id.xianjinhongbao, "field 'xianjinhongbao'", AutoRelativeLayout.class);
    target.shengrihongbao = finder.findRequiredViewAsType(source, R.id.shengrihongbao, "field 'shengrihongbao'", AutoRelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.jiaxiquan = null;
    target.putonghongbao = null;
    target.xianjinhongbao = null;
    target.shengrihongbao = null;

    this.target = null;
  }
}

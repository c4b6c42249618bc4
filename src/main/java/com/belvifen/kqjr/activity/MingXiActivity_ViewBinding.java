/*
 * Fills MingXiActivity's five view fields from a view source and later clears them. The
 * constructor looks up each id through the Finder and casts the view to the field's type. unbind
 * sets the same fields and its own target reference to null, so it can succeed only once per
 * binding.
 */
package com.belvifen.kqjr.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MingXiActivity_ViewBinding<T extends MingXiActivity> implements Unbinder {
  protected T target;

  public MingXiActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type. The layout must therefore contain all five ids with matching view
    // classes.
    target.titleBarHuikuanjihua = finder.findRequiredViewAsType(source, R.id.titleBar_huikuanjihua, "field 'titleBarHuikuanjihua'", CommonTitleBar.class);
    target.huikuanmylistview = finder.findRequiredViewAsType(source, R.id.huikuanmylistview, "field 'huikuanmylistview'", ListView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", AutoRelativeLayout.class);
    target.linnearlayout = finder.findRequiredViewAsType(source, R.id.linnearlayout, "field 'linnearlayout'", AutoLinearLayout.class);
    target.ly1 = finder.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarHuikuanjihua = null;
    target.huikuanmylistview = null;
    target.header = null;
    target.linnearlayout = null;
    target.ly1 = null;

    this.target = null;
  }
}

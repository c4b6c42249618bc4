/*
 * Fills each @BindView field of OutActivity by looking up its view id in source and casting the
 * view to the field's type, and clears the fields again in unbind. The constructor runs the
 * lookups once. unbind nulls the fields and then the stored target, so a second unbind call
 * throws.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class OutActivity_ViewBinding<T extends OutActivity> implements Unbinder {
  protected T target;

  public OutActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or its view has another
    // type; the quoted string names the field in that error.
    target.titleBarMypurse = finder.findRequiredViewAsType(source, R.id.titleBar_mypurse, "field 'titleBarMypurse'", CommonTitleBar.class);
    target.kezhuanchu = finder.findRequiredViewAsType(source, R.id.kezhuanchu, "field 'kezhuanchu'", TextView.class);
    target.out = finder.findRequiredViewAsType(source, R.id.out, "field 'out'", EditText.class);
    target.yuebuzu = finder.findRequiredViewAsType(source, R.id.yuebuzu, "field 'yuebuzu'", TextView.class);
    target.zhuanchuchenggong = finder.findRequiredViewAsType(source, R.id.zhuanchuchenggong, "field 'zhuanchuchenggong'", TextView.class);
    target.bt = finder.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarMypurse = null;
    target.kezhuanchu = null;
    target.out = null;
    target.yuebuzu = null;
    target.zhuanchuchenggong = null;
    target.bt = null;

    this.target = null;
  }
}

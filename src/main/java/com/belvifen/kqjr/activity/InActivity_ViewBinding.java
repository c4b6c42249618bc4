/*
 * Assigns the six InActivity views from the layout onto the activity's fields and releases them
 * again. All lookups happen once in the constructor. unbind nulls every field and then target, so
 * calling it twice throws.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class InActivity_ViewBinding<T extends InActivity> implements Unbinder {
  protected T target;

  /**
   * Each view is required and type-checked. A missing id or a mismatched type fails binding with a
   * message naming the field.
   */
  public InActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBarMypurse = finder.findRequiredViewAsType(source, R.id.titleBar_mypurse, "field 'titleBarMypurse'", CommonTitleBar.class);
    target.kezhuanru = finder.findRequiredViewAsType(source, R.id.kezhuanru, "field 'kezhuanru'", TextView.class);
    target.in = finder.findRequiredViewAsType(source, R.id.in, "field 'in'", EditText.class);
    target.yuebuzu = finder.findRequiredViewAsType(source, R.id.yuebuzu, "field 'yuebuzu'", TextView.class);
    target.zhuanruchenggong = finder.findRequiredViewAsType(source, R.id.zhuanruchenggong, "field 'zhuanruchenggong'", TextView.class);
    target.bt = finder.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarMypurse = null;
    target.kezhuanru = null;
    target.in = null;
    target.yuebuzu = null;
    target.zhuanruchenggong = null;
    target.bt = null;

    this.target = null;
  }
}

/*
 * Binds the purse screen's title bar and six text views into a MyPurseActivity and nulls them
 * again on unbind. Every id is required with its listed type, so a layout without one of them
 * fails while the constructor is running. Only the views are bound; poolAmount and canUseAmount
 * are untouched.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class MyPurseActivity_ViewBinding<T extends MyPurseActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in field order; if one fails, the fields assigned before it remain set on the
   * target.
   */
  public MyPurseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBarMypurse = finder.findRequiredViewAsType(source, R.id.titleBar_mypurse, "field 'titleBarMypurse'", CommonTitleBar.class);
    target.yesterdayShouyi = finder.findRequiredViewAsType(source, R.id.yesterday_shouyi, "field 'yesterdayShouyi'", TextView.class);
    target.totalmoney = finder.findRequiredViewAsType(source, R.id.totalmoney, "field 'totalmoney'", TextView.class);
    target.nianlihualv = finder.findRequiredViewAsType(source, R.id.nianlihualv, "field 'nianlihualv'", TextView.class);
    target.leijishouyi = finder.findRequiredViewAsType(source, R.id.leijishouyi, "field 'leijishouyi'", TextView.class);
    target.jinyizhoushouyi = finder.findRequiredViewAsType(source, R.id.jinyizhoushouyi, "field 'jinyizhoushouyi'", TextView.class);
    target.jinyiyueshouyi = finder.findRequiredViewAsType(source, R.id.jinyiyueshouyi, "field 'jinyiyueshouyi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity this
    // binding no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarMypurse = null;
    target.yesterdayShouyi = null;
    target.totalmoney = null;
    target.nianlihualv = null;
    target.leijishouyi = null;
    target.jinyizhoushouyi = null;
    target.jinyiyueshouyi = null;

    // Clearing the target last means any later unbind call hits the check above and throws.
    this.target = null;
  }
}

/*
 * Binds the title bar and the SuperRecyclerView into a MyBankCardActivity, failing if either id is
 * missing or has another type. unbind nulls both fields and may be called only once.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class MyBankCardActivity_ViewBinding<T extends MyBankCardActivity> implements Unbinder {
  protected T target;

  public MyBankCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.spRecycler = finder.findRequiredViewAsType(source, R.id.sp_recycler, "field 'spRecycler'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.spRecycler = null;

    this.target = null;
  }
}

/*
 * Assigns WithdrawRecordActivity's list, refresh container and title bar fields from views in
 * source. Finder checks that each view is present and of the expected type. unbind nulls the same
 * fields and then target, so a second call throws. No listeners are set here; the activity
 * installs its own.
 */
package com.belvifen.kqjr.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.liaoinstan.springview.widget.SpringView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class WithdrawRecordActivity_ViewBinding<T extends WithdrawRecordActivity> implements Unbinder {
  protected T target;

  public WithdrawRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
    target.SpringView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'SpringView'", SpringView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler1 = null;
    target.SpringView = null;
    target.titleBar = null;

    this.target = null;
  }
}

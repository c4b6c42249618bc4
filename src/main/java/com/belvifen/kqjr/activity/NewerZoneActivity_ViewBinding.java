/*
 * Butter Knife binding that looks up the title bar, recycler and SpringView by id and stores them
 * in the activity's fields; unbind sets those fields back to null.
 */
package com.belvifen.kqjr.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.liaoinstan.springview.widget.SpringView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class NewerZoneActivity_ViewBinding<T extends NewerZoneActivity> implements Unbinder {
  protected T target;

  public NewerZoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
    target.SpringView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'SpringView'", SpringView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.spRecycler1 = null;
    target.SpringView = null;

    this.target = null;
  }
}

/*
 * Assigns BillActivity's title bar and recycler view from the given source by id, and sets both
 * fields to null on unbind. A missing view, or one of the wrong type, makes findRequiredViewAsType
 * throw an error that names the quoted field.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  public BillActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.spRecycler = finder.findRequiredViewAsType(source, R.id.sp_recycler, "field 'spRecycler'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once. target is set to null at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.spRecycler = null;

    this.target = null;
  }
}

/*
 * Fills and clears ProductFragment's four view fields. The constructor looks each view up by id in
 * source through Finder, and unbind nulls them so the fragment stops holding the views.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.liaoinstan.springview.widget.SpringView;
import com.symenix.xinrencaifu.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ProductFragment_ViewBinding<T extends ProductFragment> implements Unbinder {
  protected T target;

  public ProductFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the string
    // names the field in that error.
    target.shaixuan = finder.findRequiredViewAsType(source, R.id.shaixuan, "field 'shaixuan'", Button.class);
    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", AutoRelativeLayout.class);
    target.SpringView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'SpringView'", SpringView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shaixuan = null;
    target.spRecycler1 = null;
    target.rl = null;
    target.SpringView = null;

    this.target = null;
  }
}

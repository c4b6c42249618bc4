/*
 * Fills CouponsActivity's four view fields by id from the source and clears them again on unbind.
 * The constructor does every lookup immediately, so the layout must already be set. Each required
 * lookup fails if the id is missing or the view has another type. unbind may run only once: it
 * sets target to null, so a second call throws IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class CouponsActivity_ViewBinding<T extends CouponsActivity> implements Unbinder {
  protected T target;

  public CouponsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.ly = finder.findRequiredViewAsType(source, R.id.ly, "field 'ly'", AutoLinearLayout.class);
    target.couponsmylistview = finder.findRequiredViewAsType(source, R.id.couponsmylistview, "field 'couponsmylistview'", ListView.class);
    target.img_choose_redpicket = finder.findRequiredViewAsType(source, R.id.img_choose_redpicket, "field 'img_choose_redpicket'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ly = null;
    target.couponsmylistview = null;
    target.img_choose_redpicket = null;

    this.target = null;
  }
}

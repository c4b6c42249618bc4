/*
 * Finds GuideActivity's page indicator and pager by id and assigns them; unbind clears both.
 */
package com.belvifen.kqjr.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvifen.kqjr.widget.LinePointView;
import com.symenix.xinrencaifu.R;

/**
 * Binds GuideActivity's page indicator and pager in the constructor and clears both in unbind.
 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required; a missing id or a wrong view type throws, naming the field.
    target.linePointView = finder.findRequiredViewAsType(source, R.id.linePointView, "field 'linePointView'", LinePointView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linePointView = null;
    target.viewPager = null;

    this.target = null;
  }
}

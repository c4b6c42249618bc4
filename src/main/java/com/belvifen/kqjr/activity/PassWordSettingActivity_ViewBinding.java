/*
 * Finds PassWordSettingActivity's views by id and sends clicks on the four @OnClick views to its
 * onClick through a debouncing listener. unbind clears the fields and detaches the listeners.
 */
package com.belvifen.kqjr.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvifen.kqjr.widget.CommonTitleBar;
import com.symenix.xinrencaifu.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds PassWordSettingActivity's title bar, switch and gesture-password row, and hooks the clicks
 * of four views to the activity's onClick; the View fields below keep those clicked views so
 * unbind can remove their listeners.
 */
public class PassWordSettingActivity_ViewBinding<T extends PassWordSettingActivity> implements Unbinder {
  protected T target;

  private View changepasswordView;

  private View switchOpenView;

  private View updatephoneView;

  private View updateguesturepasswordView;

  public PassWordSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // Looked up first as a plain View, kept for the listener, then cast for the field; the message
    // names both uses.
    view = finder.findRequiredView(source, R.id.switch_open, "field 'switch_open' and method 'onClick'");
    target.switch_open = finder.castView(view, R.id.switch_open, "field 'switch_open'", Switch.class);
    switchOpenView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which forwards
    // the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share target.onClick, which receives the clicked view and so can tell
        // them apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.updateguesturepassword, "field 'updateguesturepassword' and method 'onClick'");
    target.updateguesturepassword = finder.castView(view, R.id.updateguesturepassword, "field 'updateguesturepassword'", AutoRelativeLayout.class);
    updateguesturepasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // changepassword and updatephone have no field; they are found only to receive clicks.
    view = finder.findRequiredView(source, R.id.changepassword, "method 'onClick'");
    changepasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.updatephone, "method 'onClick'");
    updatephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.switch_open = null;
    target.updateguesturepassword = null;

    // The listeners are removed so the views no longer reach the cleared target, and the kept
    // references are then dropped.
    changepasswordView.setOnClickListener(null);
    changepasswordView = null;
    switchOpenView.setOnClickListener(null);
    switchOpenView = null;
    updatephoneView.setOnClickListener(null);
    updatephoneView = null;
    updateguesturepasswordView.setOnClickListener(null);
    updateguesturepasswordView = null;

    this.target = null;
  }
}

/*
 * Attaches the reset-gesture screen's six views to the activity's fields and sends clicks on the
 * reset link to the activity's onClick. Each view is looked up by id and type-checked, and
 * construction fails with the quoted field name if one is absent. The reset link's view is also
 * kept in its own field, so unbind can remove its listener after nulling the activity's fields. A
 * second unbind throws.
 */
package com.belvifen.kqjr.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wangnan.library.GestureLockView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class ResetGesturePwdActivity_ViewBinding<T extends ResetGesturePwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the activity's field, so unbind can still reach this view after
   * target.txt_reset_gesture has been set to null.
   */
  private View txtResetGestureView;

  public ResetGesturePwdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.resetgp_titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.sd_gestrue_account_photos = finder.findRequiredViewAsType(source, R.id.sd_gestrue_account_photos, "field 'sd_gestrue_account_photos'", SimpleDraweeView.class);
    target.gv_gestureview = finder.findRequiredViewAsType(source, R.id.gv_gestureview, "field 'gv_gestureview'", GestureLockView.class);
    target.txt_showphone = finder.findRequiredViewAsType(source, R.id.txt_showphone, "field 'txt_showphone'", TextView.class);
    // The view is fetched untyped first, because it is needed both as the click source and, after
    // the cast, as the TextView field.
    View view = finder.findRequiredView(source, R.id.txt_reset_gesture, "field 'txt_reset_gesture' and method 'onClick'");
    target.txt_reset_gesture = finder.castView(view, R.id.txt_reset_gesture, "field 'txt_reset_gesture'", TextView.class);
    txtResetGestureView = view;
    // The debouncing wrapper drops clicks that arrive in quick succession, then passes the clicked
    // view on to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_gesture_status = finder.findRequiredViewAsType(source, R.id.txt_gesture_status, "field 'txt_gesture_status'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.sd_gestrue_account_photos = null;
    target.gv_gestureview = null;
    target.txt_showphone = null;
    target.txt_reset_gesture = null;
    target.txt_gesture_status = null;

    // Removing the listener breaks the link from the view back to the activity, which the
    // anonymous listener holds through target.
    txtResetGestureView.setOnClickListener(null);
    txtResetGestureView = null;

    this.target = null;
  }
}

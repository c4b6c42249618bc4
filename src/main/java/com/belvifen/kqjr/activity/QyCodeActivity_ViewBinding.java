/*
 * Assigns QyCodeActivity's title bar, the ImageView that shows the generated QR bitmap, and the
 * knowmore text that saves the image. unbind() sets all three to null and drops the target, so
 * calling unbind() a second time throws IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class QyCodeActivity_ViewBinding<T extends QyCodeActivity> implements Unbinder {
  protected T target;

  public QyCodeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.QR = finder.findRequiredViewAsType(source, R.id.QR, "field 'QR'", ImageView.class);
    target.knowmore = finder.findRequiredViewAsType(source, R.id.knowmore, "field 'knowmore'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.QR = null;
    target.knowmore = null;

    this.target = null;
  }
}

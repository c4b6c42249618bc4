/*
 * Looks up InviteActivity's title bar, share button and WebView by id in its constructor, failing
 * if any is missing or of another type. unbind clears those fields and target, so it may run only
 * once.
 */
package com.belvifen.kqjr.activity;

import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  public InviteActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.bt = finder.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.bt = null;
    target.webView = null;

    this.target = null;
  }
}

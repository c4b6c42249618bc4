/*
 * Fills WithdrawlActivity's title bar and WebView fields from source through Finder and nulls both
 * on unbind. No listeners are set here, so unbind only clears fields. Calling it twice throws
 * because the first call set target to null.
 */
package com.belvifen.kqjr.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class WithdrawlActivity_ViewBinding<T extends WithdrawlActivity> implements Unbinder {
  protected T target;

  public WithdrawlActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBarWithdrawl = finder.findRequiredViewAsType(source, R.id.titleBar_withdrawl, "field 'titleBarWithdrawl'", CommonTitleBar.class);
    target.withdrawlWebview = finder.findRequiredViewAsType(source, R.id.withdrawl_webview, "field 'withdrawlWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarWithdrawl = null;
    target.withdrawlWebview = null;

    this.target = null;
  }
}

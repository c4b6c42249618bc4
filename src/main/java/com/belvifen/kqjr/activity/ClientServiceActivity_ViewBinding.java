/*
 * Assigns ClientServiceActivity's title bar and four text views from the source by id, and sets
 * them back to null in unbind.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class ClientServiceActivity_ViewBinding<T extends ClientServiceActivity> implements Unbinder {
  protected T target;

  public ClientServiceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if an id is missing or of
    // the wrong type, so every one of these five ids must exist in the layout.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.textViewCompany = finder.findRequiredViewAsType(source, R.id.textView_company, "field 'textViewCompany'", TextView.class);
    target.textViewWechat = finder.findRequiredViewAsType(source, R.id.textView_wechat, "field 'textViewWechat'", TextView.class);
    target.textViewWeiBo = finder.findRequiredViewAsType(source, R.id.textView_wei_bo, "field 'textViewWeiBo'", TextView.class);
    target.textViewPhone = finder.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled at the end, so calling unbind twice throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textViewCompany = null;
    target.textViewWechat = null;
    target.textViewWeiBo = null;
    target.textViewPhone = null;

    this.target = null;
  }
}

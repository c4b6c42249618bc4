/*
 * Sets CheckUpdateActivity's title bar, version label and update button from the source by id, and
 * nulls them again on unbind.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class CheckUpdateActivity_ViewBinding<T extends CheckUpdateActivity> implements Unbinder {
  protected T target;

  public CheckUpdateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The three lookups throw, naming the field, when an id is missing from the layout or is bound
    // to a different view type.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.accountActivityUpdateNumber = finder.findRequiredViewAsType(source, R.id.account_activity_update_number, "field 'accountActivityUpdateNumber'", TextView.class);
    target.updateActivityOk = finder.findRequiredViewAsType(source, R.id.update_activity_ok, "field 'updateActivityOk'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is nulled below, so a repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.accountActivityUpdateNumber = null;
    target.updateActivityOk = null;

    this.target = null;
  }
}

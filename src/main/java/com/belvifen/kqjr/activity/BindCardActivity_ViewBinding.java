/*
 * Assigns BindCardActivity's title bar from the given source by id and sets it to null on unbind.
 * A missing or wrongly typed view makes findRequiredViewAsType throw an error that names the
 * field.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class BindCardActivity_ViewBinding<T extends BindCardActivity> implements Unbinder {
  protected T target;

  public BindCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}

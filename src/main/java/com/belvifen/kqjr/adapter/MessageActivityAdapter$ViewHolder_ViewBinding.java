/*
 * Assigns the two TextViews of MessageActivityAdapter.ViewHolder from the source view by id.
 * unbind nulls them and drops the target, so a second unbind throws IllegalStateException.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class MessageActivityAdapter$ViewHolder_ViewBinding<T extends MessageActivityAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public MessageActivityAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {

    this.target = target;

    target.fabushijian = finder.findRequiredViewAsType(source, R.id.fabushijian, "field 'fabushijian'", TextView.class);
    // The view id expandable_text is stored in the field expandableText.
    target.expandableText = finder.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fabushijian = null;
    target.expandableText = null;

    this.target = null;
  }
}

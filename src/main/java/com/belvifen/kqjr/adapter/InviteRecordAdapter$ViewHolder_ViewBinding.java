/*
 * Looks up the three TextViews of InviteRecordAdapter.ViewHolder by id and assigns them to the
 * holder. unbind nulls them and drops the target, so calling it twice throws
 * IllegalStateException.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class InviteRecordAdapter$ViewHolder_ViewBinding<T extends InviteRecordAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public InviteRecordAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {

    this.target = target;

    // A missing id, or a view that is not a TextView, fails this required lookup.
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.touzijine = finder.findRequiredViewAsType(source, R.id.touzijine, "field 'touzijine'", TextView.class);
    target.jianglijine = finder.findRequiredViewAsType(source, R.id.jianglijine, "field 'jianglijine'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.touzijine = null;
    target.jianglijine = null;

    this.target = null;
  }
}

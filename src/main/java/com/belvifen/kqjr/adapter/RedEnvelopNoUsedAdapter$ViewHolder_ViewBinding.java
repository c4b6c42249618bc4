/*
 * Binds the four text views of a RedEnvelopNoUsedAdapter.ViewHolder to their ids in the row when
 * constructed, and nulls them again in unbind. The holder stays in target between the two calls,
 * and a second unbind throws because target has been cleared.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class RedEnvelopNoUsedAdapter$ViewHolder_ViewBinding<T extends RedEnvelopNoUsedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RedEnvelopNoUsedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // An id missing from the row, or bound to a view that is not a TextView, makes the lookup fail
    // with the quoted field name in the message.
    target.textViewNumber = finder.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    target.textViewTitleSee = finder.findRequiredViewAsType(source, R.id.textView_title_see, "field 'textViewTitleSee'", TextView.class);
    target.textViewEffectiveDate = finder.findRequiredViewAsType(source, R.id.textView_effective_date, "field 'textViewEffectiveDate'", TextView.class);
    target.textViewType = finder.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewNumber = null;
    target.textViewTitleSee = null;
    target.textViewEffectiveDate = null;
    target.textViewType = null;

    this.target = null;
  }
}

/*
 * Binds the six text views of a RedEnvelopUsedAdapter.ViewHolder to their ids in the used red
 * packet row, and nulls them in unbind. Every lookup runs once in the constructor. target holds
 * the holder until unbind, and a second unbind throws because target is null by then.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class RedEnvelopUsedAdapter$ViewHolder_ViewBinding<T extends RedEnvelopUsedAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public RedEnvelopUsedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, fails the lookup, and the quoted field name
    // identifies which field it was.
    target.textViewNumber = finder.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    target.textViewTicketTime = finder.findRequiredViewAsType(source, R.id.textView_ticket_time, "field 'textViewTicketTime'", TextView.class);
    target.textViewUsedDetails = finder.findRequiredViewAsType(source, R.id.textView_used_details, "field 'textViewUsedDetails'", TextView.class);
    target.textViewUsedTimes = finder.findRequiredViewAsType(source, R.id.textView_used_times, "field 'textViewUsedTimes'", TextView.class);
    target.textViewTitleRookieTicketName = finder.findRequiredViewAsType(source, R.id.textView_title_rookie_ticket_name, "field 'textViewTitleRookieTicketName'", TextView.class);
    target.textViewtitleSee = finder.findRequiredViewAsType(source, R.id.textView_title_see, "field 'textViewtitleSee'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewNumber = null;
    target.textViewTicketTime = null;
    target.textViewUsedDetails = null;
    target.textViewUsedTimes = null;
    target.textViewTitleRookieTicketName = null;
    target.textViewtitleSee = null;

    this.target = null;
  }
}

/*
 * Fills the six TextView fields of InvestmentDoneFragmentAdapter.ViewHolder by id from the source
 * view and clears them again on unbind. unbind works only once: it nulls every field and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class InvestmentDoneFragmentAdapter$ViewHolder_ViewBinding<T extends InvestmentDoneFragmentAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public InvestmentDoneFragmentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {

    this.target = target;

    // Each lookup is required. A missing id, or a view that is not a TextView, fails here, and the
    // quoted field name appears in the error.
    target.productname = finder.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.nianhuashouyi = finder.findRequiredViewAsType(source, R.id.nianhuashouyi, "field 'nianhuashouyi'", TextView.class);
    target.touzijine = finder.findRequiredViewAsType(source, R.id.touzijine, "field 'touzijine'", TextView.class);
    target.touziqixian = finder.findRequiredViewAsType(source, R.id.touziqixian, "field 'touziqixian'", TextView.class);
    target.huikuanshijian = finder.findRequiredViewAsType(source, R.id.huikuanshijian, "field 'huikuanshijian'", TextView.class);
    target.leijishouyi = finder.findRequiredViewAsType(source, R.id.leijishouyi, "field 'leijishouyi'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productname = null;
    target.nianhuashouyi = null;
    target.touzijine = null;
    target.touziqixian = null;
    target.huikuanshijian = null;
    target.leijishouyi = null;

    // Dropping the target is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}

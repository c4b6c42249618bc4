/*
 * Binds the SpringView and ListView of an InvestmentRecordFragment by id when constructed, and
 * nulls both fields in unbind.
 */
package com.belvifen.kqjr.activity.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.liaoinstan.springview.widget.SpringView;
import com.symenix.xinrencaifu.R;

public class InvestmentRecordFragment_ViewBinding<T extends InvestmentRecordFragment> implements Unbinder {
  protected T target;

  public InvestmentRecordFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSpringView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'mSpringView'", SpringView.class);
    // The mylistview field is bound from R.id.mylistview1, and the lookup throws if that view is
    // missing or is not a ListView.
    target.mylistview = finder.findRequiredViewAsType(source, R.id.mylistview1, "field 'mylistview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind can run only once; a repeat finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpringView = null;
    target.mylistview = null;

    this.target = null;
  }
}

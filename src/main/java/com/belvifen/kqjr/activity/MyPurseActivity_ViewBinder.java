/*
 * Lets ButterKnife bind a MyPurseActivity by building a MyPurseActivity_ViewBinding from the given
 * finder, target and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPurseActivity_ViewBinder implements ViewBinder<MyPurseActivity> {
  @Override
  public Unbinder bind(Finder finder, MyPurseActivity target, Object source) {
    return new MyPurseActivity_ViewBinding<>(target, finder, source);
  }
}

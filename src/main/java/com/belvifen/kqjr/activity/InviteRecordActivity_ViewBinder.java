/*
 * Connects the ViewBinder lookup to InviteRecordActivity: bind creates an
 * InviteRecordActivity_ViewBinding, whose constructor fills the activity's view fields and which
 * is returned as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteRecordActivity_ViewBinder implements ViewBinder<InviteRecordActivity> {
  @Override public Unbinder bind(Finder finder, InviteRecordActivity target, Object source) {
    return new InviteRecordActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Finds RealNameActivity's title bar, avatar and detail texts by id and assigns them; unbind
 * clears them.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvifen.kqjr.widget.CommonTitleBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;

/**
 * Binds RealNameActivity's title bar, avatar and six text fields by id in the constructor, and
 * sets the same eight fields to null in unbind.
 */
public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  protected T target;

  /**
   * The target reference is kept until unbind, which needs it to clear the fields.
   */
  public RealNameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, naming the field in
    // the message.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // The avatar must be a Fresco SimpleDraweeView in the layout.
    target.accountPhoto = finder.findRequiredViewAsType(source, R.id.account_photo, "field 'accountPhoto'", SimpleDraweeView.class);
    target.textViewAccountName = finder.findRequiredViewAsType(source, R.id.textView_account_name, "field 'textViewAccountName'", TextView.class);
    target.activityCertificationStatus = finder.findRequiredViewAsType(source, R.id.activity_certification_status, "field 'activityCertificationStatus'", TextView.class);
    target.activityMoreAlreadyCertifiedAccountPhone = finder.findRequiredViewAsType(source, R.id.activity_more_already_certified_account_phone, "field 'activityMoreAlreadyCertifiedAccountPhone'", TextView.class);
    target.activityMoreAlreadyCertifiedAccountName = finder.findRequiredViewAsType(source, R.id.activity_more_already_certified_account_name, "field 'activityMoreAlreadyCertifiedAccountName'", TextView.class);
    // The ids for gender and ID keep their mixed case, so they must match the layout's names
    // exactly.
    target.activityMoreAlreadyCertifiedAccountGender = finder.findRequiredViewAsType(source, R.id.activity_more_already_certified_account_Gender, "field 'activityMoreAlreadyCertifiedAccountGender'", TextView.class);
    target.activityMoreAlreadyCertifiedAccountID = finder.findRequiredViewAsType(source, R.id.activity_more_already_certified_account_ID, "field 'activityMoreAlreadyCertifiedAccountID'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind; target becomes null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.accountPhoto = null;
    target.textViewAccountName = null;
    target.activityCertificationStatus = null;
    target.activityMoreAlreadyCertifiedAccountPhone = null;
    target.activityMoreAlreadyCertifiedAccountName = null;
    target.activityMoreAlreadyCertifiedAccountGender = null;
    target.activityMoreAlreadyCertifiedAccountID = null;

    // After this the binding holds no reference to the activity.
    this.target = null;
  }
}

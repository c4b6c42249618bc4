/*
 * Finds FeedBackActivity's cancel and submit texts, content field and photo view by id and
 * assigns them; unbind clears them. The activity wires the clicks itself.
 */
package com.belvifen.kqjr.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;

/**
 * Fills FeedBackActivity's cancel and submit texts, content field and photo view in the
 * constructor, then nulls the same four fields in unbind.
 */
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  public FeedBackActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookup: throws if the id is absent or the view is not a TextView; the quoted text
    // names the field in the error.
    target.moreActivityFeedbackCancel = finder.findRequiredViewAsType(source, R.id.more_activity_feedback_cancel, "field 'moreActivityFeedbackCancel'", TextView.class);
    target.moreActivityFeedbackSubmit = finder.findRequiredViewAsType(source, R.id.more_activity_feedback_submit, "field 'moreActivityFeedbackSubmit'", TextView.class);
    target.editFeedbackContent = finder.findRequiredViewAsType(source, R.id.edit_feedback_content, "field 'editFeedbackContent'", EditText.class);
    // The photo view is a Fresco SimpleDraweeView, so the layout must declare that type for this
    // id.
    target.imageMoreFeedbackPhoto = finder.findRequiredViewAsType(source, R.id.image_more_feedback_photo, "field 'imageMoreFeedbackPhoto'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moreActivityFeedbackCancel = null;
    target.moreActivityFeedbackSubmit = null;
    target.editFeedbackContent = null;
    target.imageMoreFeedbackPhoto = null;

    this.target = null;
  }
}

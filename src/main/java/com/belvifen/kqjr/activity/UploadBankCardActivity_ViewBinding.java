/*
 * Connects an UploadBankCardActivity's fields to views found in source, sends clicks from three
 * views to the activity's onClick, and undoes all of it on unbind. The constructor looks up each
 * view by id through Finder, which fails if a required view is absent or of the wrong type. It
 * keeps the three clickable views in fields so that their listeners can be removed later. unbind
 * may run only once per instance: a second call finds target null and throws.
 */
package com.belvifen.kqjr.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class UploadBankCardActivity_ViewBinding<T extends UploadBankCardActivity> implements Unbinder {
  protected T target;

  private View view2131689893;

  private View view2131689896;

  private View view2131689898;

  public UploadBankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ctb_titlebar = finder.findRequiredViewAsType(source, R.id.ctb_titlebar, "field 'ctb_titlebar'", CommonTitleBar.class);
    target.linear_notpay = finder.findRequiredViewAsType(source, R.id.linear_notpay, "field 'linear_notpay'", AutoLinearLayout.class);
    target.framelayout_root = finder.findRequiredViewAsType(source, R.id.framelayout_root, "field 'framelayout_root'", AutoLinearLayout.class);
    // This view is both assigned to a field and given a listener, so it is fetched once with
    // findRequiredView and then cast, rather than looked up twice.
    view = finder.findRequiredView(source, R.id.sd_newbank_photos, "field 'sd_newbank_photos' and method 'onClick'");
    target.sd_newbank_photos = finder.castView(view, R.id.sd_newbank_photos, "field 'sd_newbank_photos'", SimpleDraweeView.class);
    view2131689893 = view;
    // All three clickable views share the activity's single onClick, which has to tell them apart
    // by the view it is passed; the debouncing listener keeps a burst of rapid taps from each
    // reaching it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sd_oldbank_photos, "field 'sd_oldbank_photos' and method 'onClick'");
    target.sd_oldbank_photos = finder.castView(view, R.id.sd_oldbank_photos, "field 'sd_oldbank_photos'", SimpleDraweeView.class);
    view2131689896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_newbankcard = finder.findRequiredViewAsType(source, R.id.txt_newbankcard, "field 'txt_newbankcard'", TextView.class);
    target.txt_oldbankcard = finder.findRequiredViewAsType(source, R.id.txt_oldbankcard, "field 'txt_oldbankcard'", TextView.class);
    target.txt_oldbankcardmsg = finder.findRequiredViewAsType(source, R.id.txt_oldbankcardmsg, "field 'txt_oldbankcardmsg'", TextView.class);
    // The upload button has no field on the activity, only a click handler, so this binding holds
    // the view reference just so unbind can detach it.
    view = finder.findRequiredView(source, R.id.btn_upload_newbankcard, "method 'onClick'");
    view2131689898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and throwing stops the
    // listener teardown from running a second time on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctb_titlebar = null;
    target.linear_notpay = null;
    target.framelayout_root = null;
    target.sd_newbank_photos = null;
    target.sd_oldbank_photos = null;
    target.txt_newbankcard = null;
    target.txt_oldbankcard = null;
    target.txt_oldbankcardmsg = null;

    // Clearing the listeners drops the anonymous listeners' references back to target, so the
    // views no longer keep the activity reachable.
    view2131689893.setOnClickListener(null);
    view2131689893 = null;
    view2131689896.setOnClickListener(null);
    view2131689896 = null;
    view2131689898.setOnClickListener(null);
    view2131689898 = null;

    this.target = null;
  }
}

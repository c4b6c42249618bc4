/*
 * Fills the eight view fields of an AssetsRecordActivity from its layout and releases them on
 * unbind. The constructor resolves each field by resource id with a required lookup cast to
 * CommonTitleBar, TextView or AssetsRecordView, so every field is non-null once construction
 * succeeds. unbind nulls the same eight fields and then drops target, so each binding can be
 * unbound only once.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.AssetsRecordView;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class AssetsRecordActivity_ViewBinding<T extends AssetsRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class makes the constructor throw,
   * naming the field through its quoted description.
   */
  public AssetsRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.activityAssetRecordNumber = finder.findRequiredViewAsType(source, R.id.activity_asset_record_number, "field 'activityAssetRecordNumber'", TextView.class);
    target.activityAssetRecordProfit = finder.findRequiredViewAsType(source, R.id.activity_asset_record_Profit, "field 'activityAssetRecordProfit'", TextView.class);
    target.avtivityAssetRecordPercentage = finder.findRequiredViewAsType(source, R.id.avtivity_asset_record_Percentage, "field 'avtivityAssetRecordPercentage'", TextView.class);
    target.avtivityAssetRecordPrincipal = finder.findRequiredViewAsType(source, R.id.avtivity_asset_record_principal, "field 'avtivityAssetRecordPrincipal'", TextView.class);
    target.avtivityAssetRecordRed = finder.findRequiredViewAsType(source, R.id.avtivity_asset_record_red, "field 'avtivityAssetRecordRed'", TextView.class);
    target.avtivityAssetRecordBankcard = finder.findRequiredViewAsType(source, R.id.avtivity_asset_record_bankcard, "field 'avtivityAssetRecordBankcard'", TextView.class);
    target.assetsRecordView = finder.findRequiredViewAsType(source, R.id.assets_record_View, "field 'assetsRecordView'", AssetsRecordView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.activityAssetRecordNumber = null;
    target.activityAssetRecordProfit = null;
    target.avtivityAssetRecordPercentage = null;
    target.avtivityAssetRecordPrincipal = null;
    target.avtivityAssetRecordRed = null;
    target.avtivityAssetRecordBankcard = null;
    target.assetsRecordView = null;

    // Dropping the reference releases the activity and marks this binding as spent.
    this.target = null;
  }
}

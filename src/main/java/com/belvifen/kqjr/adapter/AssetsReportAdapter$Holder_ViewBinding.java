/*
 * Binds the seven text views of an AssetsReportAdapter order row: product name, rate, returned
 * amount, principal, profit, purchase time and payment time. The constructor looks each one up by
 * id in the source and fails if any is missing or is not a TextView. Unbind clears all seven
 * fields and the target, and a second call throws.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;

public class AssetsReportAdapter$Holder_ViewBinding<T extends AssetsReportAdapter.Holder> implements Unbinder {
  protected T target;

  public AssetsReportAdapter$Holder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Ids mix letter case (for example fragment_asset_detail_Percentage and
    // fragment_asset_detail_Profit), so a renamed layout id must match exactly here and in the
    // holder's annotations.
    target.fragmentAssetDetailNumber = finder.findRequiredViewAsType(source, R.id.fragment_asset_detail_number, "field 'fragmentAssetDetailNumber'", TextView.class);
    target.fragmentAssetDetailPercentage = finder.findRequiredViewAsType(source, R.id.fragment_asset_detail_Percentage, "field 'fragmentAssetDetailPercentage'", TextView.class);
    target.fragmentAssetDetailMymoney = finder.findRequiredViewAsType(source, R.id.fragment_asset_detail_mymoney, "field 'fragmentAssetDetailMymoney'", TextView.class);
    target.fragmentAssetDetailPrincipal = finder.findRequiredViewAsType(source, R.id.fragment_asset_detail_principal, "field 'fragmentAssetDetailPrincipal'", TextView.class);
    target.fragmentAssetDetailProfit = finder.findRequiredViewAsType(source, R.id.fragment_asset_detail_Profit, "field 'fragmentAssetDetailProfit'", TextView.class);
    target.fragmentAssetDetailBuytime = finder.findRequiredViewAsType(source, R.id.fragment_asset_detail_buytime, "field 'fragmentAssetDetailBuytime'", TextView.class);
    target.fragmentAssetDetailPaytime = finder.findRequiredViewAsType(source, R.id.fragment_asset_detail_paytime, "field 'fragmentAssetDetailPaytime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentAssetDetailNumber = null;
    target.fragmentAssetDetailPercentage = null;
    target.fragmentAssetDetailMymoney = null;
    target.fragmentAssetDetailPrincipal = null;
    target.fragmentAssetDetailProfit = null;
    target.fragmentAssetDetailBuytime = null;
    target.fragmentAssetDetailPaytime = null;

    // Clearing the target is what makes a later unbind throw rather than run twice.
    this.target = null;
  }
}

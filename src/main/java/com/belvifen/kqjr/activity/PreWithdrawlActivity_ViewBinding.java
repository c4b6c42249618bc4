/*
 * Looks up the withdrawal screen's views in the given source when constructed and stores each one
 * in the matching activity field. unbind clears those same fields and then its own target
 * reference, so each binding can be released once.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class PreWithdrawlActivity_ViewBinding<T extends PreWithdrawlActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is absent or its view is of another class, and puts
   * the quoted field name in the message. So the layout must hold all eight ids, each with the
   * class given here.
   */
  public PreWithdrawlActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBarWithdrawl = finder.findRequiredViewAsType(source, R.id.titleBar_withdrawl, "field 'titleBarWithdrawl'", CommonTitleBar.class);
    target.prewithdrawlTv = finder.findRequiredViewAsType(source, R.id.prewithdrawl_tv, "field 'prewithdrawlTv'", TextView.class);
    target.Tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'Tv'", TextView.class);
    target.prechargeEt = finder.findRequiredViewAsType(source, R.id.precharge_et, "field 'prechargeEt'", EditText.class);
    target.prewithdrawl_bt = finder.findRequiredViewAsType(source, R.id.prewithdrawl_bt, "field 'prewithdrawl_bt'", Button.class);
    target.banklogo = finder.findRequiredViewAsType(source, R.id.banklogo, "field 'banklogo'", ImageView.class);
    target.bankcardweihao = finder.findRequiredViewAsType(source, R.id.bankcardweihao, "field 'bankcardweihao'", TextView.class);
    target.remainingWithdrawals = finder.findRequiredViewAsType(source, R.id.remainingWithdrawals, "field 'remainingWithdrawals'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarWithdrawl = null;
    target.prewithdrawlTv = null;
    target.Tv = null;
    target.prechargeEt = null;
    target.prewithdrawl_bt = null;
    target.banklogo = null;
    target.bankcardweihao = null;
    target.remainingWithdrawals = null;

    // Dropping the reference after the fields are cleared lets the activity be collected and marks
    // this binding as used.
    this.target = null;
  }
}

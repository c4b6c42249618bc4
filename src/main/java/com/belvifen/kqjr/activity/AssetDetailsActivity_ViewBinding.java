/*
 * Binds the six required views of an AssetDetailsActivity layout into that activity's fields when
 * constructed, and nulls them all again on unbind. Each field is looked up by resource id and
 * typed as CommonTitleBar or TextView. Call unbind at most once, since it clears target and a
 * second call throws.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class AssetDetailsActivity_ViewBinding<T extends AssetDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * A view that is missing, or of the wrong class, makes the required lookup throw, and the quoted
   * field name describes that field in the error.
   */
  public AssetDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.qianbaozongzichan = finder.findRequiredViewAsType(source, R.id.qianbaozongzichan, "field 'qianbaozongzichan'", TextView.class);
    target.qianbaoyue = finder.findRequiredViewAsType(source, R.id.qianbaoyue, "field 'qianbaoyue'", TextView.class);
    target.leijishouyi = finder.findRequiredViewAsType(source, R.id.leijishouyi, "field 'leijishouyi'", TextView.class);
    target.tv_zaitouzijin = finder.findRequiredViewAsType(source, R.id.tv_zaitouzijin, "field 'tv_zaitouzijin'", TextView.class);
    target.tvZuorishouyi = finder.findRequiredViewAsType(source, R.id.tv_zuorishouyi, "field 'tvZuorishouyi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.qianbaozongzichan = null;
    target.qianbaoyue = null;
    target.leijishouyi = null;
    target.tv_zaitouzijin = null;
    target.tvZuorishouyi = null;

    // Clearing target is what makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;
  }
}

/*
 * Binds the view with id titleBar_recharge to the target activity's titleBarRecharge field when
 * constructed, and clears that field again on unbind.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class XianeActivity_ViewBinding<T extends XianeActivity> implements Unbinder {
    protected T target;

    public XianeActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.titleBarRecharge = finder.findRequiredViewAsType(source, R.id.titleBar_recharge, "field 'titleBarRecharge'", CommonTitleBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarRecharge = null;

        this.target = null;
    }
}

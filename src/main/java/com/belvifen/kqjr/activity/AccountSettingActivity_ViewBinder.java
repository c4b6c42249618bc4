/*
 * Creates the ButterKnife binding for AccountSettingActivity. The returned
 * AccountSettingActivity_ViewBinding fills the activity's view fields and later clears them on
 * unbind.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountSettingActivity_ViewBinder implements ViewBinder<AccountSettingActivity> {
    @Override
    public Unbinder bind(Finder finder, AccountSettingActivity target, Object source) {
        return new AccountSettingActivity_ViewBinding<>(target, finder, source);
    }
}

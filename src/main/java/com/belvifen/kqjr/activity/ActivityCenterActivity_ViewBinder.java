/*
 * Creates the ButterKnife binding for ActivityCenterActivity by handing the target and source to
 * ActivityCenterActivity_ViewBinding, which the caller later unbinds.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityCenterActivity_ViewBinder implements ViewBinder<ActivityCenterActivity> {
    @Override
    public Unbinder bind(Finder finder, ActivityCenterActivity target, Object source) {
        return new ActivityCenterActivity_ViewBinding<>(target, finder, source);
    }
}

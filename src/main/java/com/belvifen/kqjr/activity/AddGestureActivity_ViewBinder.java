/*
 * Creates the ButterKnife binding for AddGestureActivity. AddGestureActivity_ViewBinding does the
 * view lookups and later clears them.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddGestureActivity_ViewBinder implements ViewBinder<AddGestureActivity> {
    @Override
    public Unbinder bind(Finder finder, AddGestureActivity target, Object source) {
        return new AddGestureActivity_ViewBinding<>(target, finder, source);
    }
}

/*
 * Callback reporting a selected index together with its item view.
 */
package com.norlario.loopviews.listener;

import android.view.View;

public interface OnItemSelectedListener {
	void selected(int selectedIndex, View itemView);
}

/*
 * Single-method callback that receives the LoopView an event concerns.
 */
package com.norlario.loopviews.listener;

import com.norlario.loopviews.LoopView;

public interface OnInvateListener {
	void onInvate(LoopView view);
}

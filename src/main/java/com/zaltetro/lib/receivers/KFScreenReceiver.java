/*
 * Reacts to each broadcast it receives by running the visitor login through KFAPIs with the
 * receiving context.
 */
package com.zaltetro.lib.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaltetro.lib.interfaces.KFAPIs;

public class KFScreenReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		KFAPIs.visitorLogin(context);
	}
	
}

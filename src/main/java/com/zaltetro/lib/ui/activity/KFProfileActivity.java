/*
 * Shows the agent profile layout and reads the "agentname" extra from the launching intent into
 * agentName. It closes when the title bar back button is pressed, which the click handler
 * recognizes by comparing ids resolved by resource name.
 */
package com.zaltetro.lib.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zaltetro.lib.utils.KFResUtil;

public class KFProfileActivity extends Activity implements
		android.view.View.OnClickListener {
	private String agentName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(KFResUtil.getResofR(this).getLayout("zaltetro_activity_kfprofile"));

		findViewById(KFResUtil.getResofR(this).getId("zaltetro_titlebar_back_btn")).setOnClickListener(this);

		agentName = getIntent().getStringExtra("agentname");

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == KFResUtil.getResofR(this).getId("zaltetro_titlebar_back_btn")) {
			KFProfileActivity.this.finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Requests a garbage collection after teardown, which the runtime may ignore.
		Runtime.getRuntime().gc();
	}
}

/*
 * Collects a mobile number, message text and preferred reply channel, sends them as a left message
 * for the workgroup named in the launching intent, and tells the caller whether a message was
 * sent. submitMessage checks the number first and then the content. Only if both pass does it call
 * KFAPIs.leaveMessage, set messageLeft and finish. The back key, the title bar back button and a
 * successful submit all exit through finishWithResult.
 */
package com.zaltetro.lib.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zaltetro.lib.interfaces.KFAPIs;
import com.zaltetro.lib.utils.KFResUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KFLeaveMessageActivity extends Activity implements
		android.view.View.OnClickListener {
	private Button backButton;
	private Button submitButton;
	private EditText mobileEdit;
	private EditText contentEdit;
	private String workgroupName;
	private RadioGroup replyTypeGroup;
	private RadioButton smsButton;
	private RadioButton telephoneButton;
	private RadioButton noneButton;

	/**
	 * Becomes true only after a successful submit, so leaving by back before that reports false.
	 */
	private Boolean messageLeft = false;

	/**
	 * Reply channel code: "0" SMS, "1" telephone, "2" none. It starts at "0", so a submit with no
	 * radio change sends the SMS code.
	 */
	private String replyType = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(KFResUtil.getResofR(this).getLayout("zaltetro_activity_kfleave_message"));

		backButton = (Button) findViewById(KFResUtil.getResofR(this).getId("zaltetro_titlebar_back_btn"));
		backButton.setOnClickListener(this);

		submitButton = (Button) findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_submit_btn"));
		submitButton.setOnClickListener(this);

		mobileEdit = (EditText) findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_mobile_value"));

		contentEdit = (EditText) findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_content_value"));

		replyTypeGroup = (RadioGroup) findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_reply_type_value"));

		smsButton = (RadioButton) findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_reply_type_sms"));
		telephoneButton = (RadioButton) findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_reply_type_telephone"));
		noneButton = (RadioButton) findViewById(KFResUtil.getResofR(this).getId("zaltetro_leavemsg_reply_type_none"));

		replyTypeGroup.setOnCheckedChangeListener(checkedListener);

		workgroupName = getIntent().getStringExtra("workgroupname");

	}

	/**
	 * Packs messageLeft under "ismessageleaved" and closes. RESULT_OK is set even when nothing was
	 * sent, so callers must read the flag rather than the result code.
	 */
	private void finishWithResult() {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("ismessageleaved", messageLeft);
		setResult(RESULT_OK, returnIntent);
		KFLeaveMessageActivity.this.finish();
	}

	private void submitMessage() {
		String strMobile = mobileEdit.getText().toString();
		String strContent = contentEdit.getText().toString();

		if (isMobileNO(strMobile)) {
			// Whitespace-only content is rejected, but the untrimmed text is what gets sent.
			if (strContent.trim().length() > 0) {

				// send leave message
				KFAPIs.leaveMessage(this, workgroupName, strMobile,strContent, replyType);
				messageLeft = true;

				Toast.makeText(KFLeaveMessageActivity.this, KFResUtil.getResofR(KFLeaveMessageActivity.this).getString("zaltetro_leavemsg_submited"),
						Toast.LENGTH_SHORT).show();
				finishWithResult();

			} else {
				Toast.makeText(KFLeaveMessageActivity.this, KFResUtil.getResofR(KFLeaveMessageActivity.this).getString("zaltetro_content_null"),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(KFLeaveMessageActivity.this, KFResUtil.getResofR(KFLeaveMessageActivity.this).getString("zaltetro_mobileformat_wrong"),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Accepts exactly 11 digits: 13, 14, 17 or 18 followed by any digit, or 15 followed by any
	 * digit but 4, then eight more digits. For example 13812345678 matches (13, then 8, then
	 * 12345678), while 15412345678 and the ten-digit 1381234567 do not.
	 */
	public static boolean isMobileNO(String mobiles) {
		Pattern p = Pattern
				.compile("^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == KFResUtil.getResofR(this).getId("zaltetro_titlebar_back_btn")) {
			finishWithResult();
		} else if (id == KFResUtil.getResofR(this).getId("zaltetro_leavemsg_submit_btn")) {
			submitMessage();
		}
	}

	private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (checkedId == smsButton.getId()) {
				replyType = "0";
			} else if (checkedId == telephoneButton.getId()) {
				replyType = "1";
			} else if (checkedId == noneButton.getId()) {
				replyType = "2";
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back key event finishes with the result, and auto-repeats are ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finishWithResult();
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
}

/*
 * Runs the chat screen. onCreate wires the views and registers a receiver for incoming messages
 * and robot answers, plus the screen receiver. It then logs in on a worker thread and asks the
 * robot to join once login succeeds. Messages live in one list shared with MessageAdapter;
 * sendMessage, appendMessage and the receiver add to it and then notify the adapter, and each
 * caller here runs on the main thread. The FAQ sections come from a worker thread and reach the
 * list through runOnUiThread. The receivers registered in onCreate are unregistered in onDestroy,
 * so the two must stay paired.
 */
package com.zaltetro.lib.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltetro.lib.interfaces.KFAPIs;
import com.zaltetro.lib.interfaces.KFCallBack;
import com.zaltetro.lib.receivers.KFScreenReceiver;
import com.zaltetro.lib.ui.entity.KFChatEntity;
import com.zaltetro.lib.ui.entity.KFFAQSectionEntity;
import com.zaltetro.lib.ui.messages.FAQSectionAdapter;
import com.zaltetro.lib.ui.messages.GridPagerAdapter;
import com.zaltetro.lib.ui.messages.MessageAdapter;
import com.zaltetro.lib.utils.KFConstants;
import com.zaltetro.lib.utils.KFExpressionUtil;
import com.zaltetro.lib.utils.KFResUtil;
import com.zaltetro.lib.utils.KFUtils;
import com.zaltetro.lib.xmpp.XmppTag;
import com.zaltetro.lib.xmpp.iq.FAQ;
import com.zaltetro.lib.xmpp.iq.Msgtimestamp;
import com.zaltetro.lib.xmpp.iq.Msgtype;
import com.zaltetro.lib.xmpp.iq.Msgversion;
import com.zaltetro.lib.xmpp.iq.RobotQueryAnswerBymsgAli;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服聊天界面 (由 KFAPIs.startChat 打开, extra "workgroupname" 和 "title"). 打开时以访客身份登录并进入工作组,
 * 机器人发来菜单; 收到的消息和机器人答案由广播送来. 右上角按钮为常见问题, 表情面板和更多面板 (留言) 在输入框下.
 */
public class KFChatActivity extends Activity implements View.OnClickListener {

	/**
	 * Request code that onActivityResult matches to know the result came from the leave-message
	 * screen.
	 */
	private static final int REQUEST_LEAVE_MESSAGE = 1;
	/**
	 * Faces per expression page; with 7 columns a full page is 3 rows.
	 */
	private static final int FACES_PER_PAGE = 21;

	/**
	 * Through onClick, at most one of expressionPanel and morePanel is visible at a time.
	 */
	public View expressionPanel;
	public View morePanel;

	private String workgroupName;
	/**
	 * Set to the opening time in milliseconds; every message sent from this screen carries it as
	 * the XMPP thread.
	 */
	private String sessionId;
	private EditText inputEdit;
	private ListView faqList;
	private MessageAdapter adapter;
	/**
	 * Passed by reference to MessageAdapter, so adding here and then calling notifyDataSetChanged
	 * is how the list on screen changes.
	 */
	private ArrayList<KFChatEntity> messages = new ArrayList<KFChatEntity>();
	private ArrayList<KFFAQSectionEntity> faqSections = new ArrayList<KFFAQSectionEntity>();
	private FAQSectionAdapter faqAdapter;
	private KFScreenReceiver screenReceiver = new KFScreenReceiver();

	private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the two registered actions arrive here, so any broadcast that is not a message
			// is treated as a robot answer and shown as a robot message.
			if (KFConstants.ACTION_KEFU_MESSAGE.equals(intent.getAction())) {
				messages.add((KFChatEntity) intent.getSerializableExtra("message"));
				adapter.notifyDataSetChanged();
			} else {
				RobotQueryAnswerBymsgAli robot = intent.getParcelableExtra("robot");
				appendMessage(robot.getAnswerText(), false);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		KFResUtil res = KFResUtil.getResofR(this);
		setContentView(res.getLayout("zaltetro_activity_kfchat"));

		workgroupName = getIntent().getStringExtra("workgroupname");
		sessionId = String.valueOf(System.currentTimeMillis());
		((TextView) findViewById(res.getId("zaltetro_titlebar_title"))).setText(getIntent().getStringExtra("title"));
		// All six views share this activity as click listener; onClick tells them apart by ids
		// looked up by name.
		for (String name : new String[]{"zaltetro_titlebar_back_btn", "zaltetro_titlebar_right_btn", "zaltetro_chat_face_btn",
				"zaltetro_chat_more_btn", "zaltetro_chat_send_btn", "zaltetro_chat_more_leavemsg"}) {
			findViewById(res.getId(name)).setOnClickListener(this);
		}
		// The right button is shown here; onClick routes it to the app's callback or to the
		// built-in FAQ list.
		findViewById(res.getId("zaltetro_titlebar_right_btn")).setVisibility(View.VISIBLE);
		inputEdit = (EditText) findViewById(res.getId("zaltetro_chat_input"));
		expressionPanel = findViewById(res.getId("zaltetro_chat_expression_panel"));
		morePanel = findViewById(res.getId("zaltetro_chat_more_panel"));

		adapter = new MessageAdapter(this, workgroupName, messages, null, null);
		((ListView) findViewById(res.getId("zaltetro_chat_listview"))).setAdapter(adapter);
		faqList = (ListView) findViewById(res.getId("zaltetro_chat_faq_list"));
		faqAdapter = new FAQSectionAdapter(this, faqSections);
		faqList.setAdapter(faqAdapter);
		((ViewPager) expressionPanel).setAdapter(new GridPagerAdapter(expressionPages()));

		IntentFilter filter = new IntentFilter(KFConstants.ACTION_KEFU_MESSAGE);
		filter.addAction(KFConstants.ACTION_KEFU_ROBOT_QUERY_ANSWER_BYMSG_ALI_RESPONSE);
		register(messageReceiver, filter);
		// 亮屏或解锁时重新登录
		filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		register(screenReceiver, filter);

		final Context context = this;
		// Login runs off the main thread, and the robot join request is sent only when login
		// returns true. When login fails, no join is sent from here.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (XmppTag.getInstance(context).login()) {
					KFAPIs.robotJoinChat(workgroupName, context);
				}
			}
		}).start();
	}

	private void register(BroadcastReceiver receiver, IntentFilter filter) {
		// RECEIVER_NOT_EXPORTED exists from API 33 and limits the receiver to broadcasts from this
		// app and the system; older versions use the two-argument form.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		// Must match the two register calls in onCreate; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		unregisterReceiver(messageReceiver);
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	/** 表情面板的各页, 每页 21 个表情, 点击时把表情插入输入框 */
	private ArrayList<GridView> expressionPages() {
		ArrayList<GridView> pages = new ArrayList<GridView>();
		// Pages start at 0, 21, 42, 63, 84 and 105, giving six pages for faces 0 to 105; the last
		// page holds only f105.
		for (int first = 0; first <= 105; first += FACES_PER_PAGE) {
			List<String> faces = new ArrayList<String>();
			for (int i = first; i < Math.min(first + FACES_PER_PAGE, 106); i++) {
				// Zero-padded to three digits, e.g. 7 becomes "f007", which matches the drawable
				// zaltetro_f007 and the range of EXPRESSION_REGEX.
				faces.add(String.format("f%03d", i));
			}
			GridView grid = new GridView(this);
			grid.setNumColumns(7);
			// Layout resource 0 is never inflated, because getView builds its own ImageViews.
			grid.setAdapter(new ArrayAdapter<String>(this, 0, faces) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
					image.setImageResource(KFResUtil.getResofR(getContext()).getDrawable("zaltetro_" + getItem(position)));
					return image;
				}
			});
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Inserts the appkefu_ form, which EXPRESSION_REGEX matches, so it shows as an
					// image span. The sent text still carries the appkefu_ name, since send reads
					// toString.
					String face = "appkefu_" + parent.getItemAtPosition(position);
					// getSelectionStart is -1 when there is no cursor, so max puts the face at the
					// start in that case.
					inputEdit.getText().insert(Math.max(inputEdit.getSelectionStart(), 0),
							KFExpressionUtil.getExpressionString(KFChatActivity.this, face, KFConstants.EXPRESSION_REGEX));
				}
			});
			pages.add(grid);
		}
		return pages;
	}

	@Override
	public void onClick(View v) {
		KFResUtil res = KFResUtil.getResofR(this);
		int id = v.getId();
		if (id == res.getId("zaltetro_titlebar_back_btn")) {
			finish();
		} else if (id == res.getId("zaltetro_titlebar_right_btn")) {
			KFCallBack callBack = KFAPIs.getCallBack();
			// A callback that declines the default action takes the button itself. Otherwise, a
			// callback that handles FAQ itself gets OnFaqButtonClicked. With no callback, or when
			// neither applies, the built-in FAQ list toggles.
			if (callBack != null && !callBack.useTopRightBtnDefaultAction()) {
				callBack.OnChatActivityTopRightButtonClicked();
			} else if (callBack != null && callBack.userSelfFaqAction()) {
				callBack.OnFaqButtonClicked();
			} else {
				showFaq();
			}
		} else if (id == res.getId("zaltetro_chat_face_btn")) {
			// Hides the keyboard and the other panel, then toggles this one.
			KFUtils.showSysSoftKeybord(this, false);
			morePanel.setVisibility(View.GONE);
			expressionPanel.setVisibility(expressionPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (id == res.getId("zaltetro_chat_more_btn")) {
			KFUtils.showSysSoftKeybord(this, false);
			expressionPanel.setVisibility(View.GONE);
			morePanel.setVisibility(morePanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (id == res.getId("zaltetro_chat_send_btn")) {
			String content = inputEdit.getText().toString();
			// Whitespace-only input is ignored, but non-blank text is sent untrimmed.
			if (content.trim().length() > 0) {
				// Packet.nextID gives a fresh id, so each tap adds a new entry; only a resend with
				// an existing id updates one.
				sendMessage(content, Packet.nextID(), sessionId, "text");
				inputEdit.setText("");
			}
		} else if (id == res.getId("zaltetro_chat_more_leavemsg")) {
			morePanel.setVisibility(View.GONE);
			goLeaveMessage();
		}
	}

	/** 显示或收起常见问题分类列表; 第一次显示时向服务器取分类 */
	private void showFaq() {
		// A tap on a visible list hides it; otherwise the list is shown and fetched if still
		// empty.
		if (faqList.getVisibility() == View.VISIBLE) {
			faqList.setVisibility(View.GONE);
			return;
		}
		faqList.setVisibility(View.VISIBLE);
		// An empty list means no fetch has filled it yet, so a failed or empty result is fetched
		// again on the next opening.
		if (!faqSections.isEmpty()) {
			return;
		}
		final Context context = this;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final IQ result = XmppTag.getInstance(context).query(new FAQ(workgroupName, null));
				// Any other result, null included, is dropped and the list stays empty.
				if (result instanceof FAQ) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The adapter's list is changed only on the main thread, so the
							// fetched sections are added here.
							faqSections.addAll(((FAQ) result).sections);
							faqAdapter.notifyDataSetChanged();
						}
					});
				}
			}
		}).start();
	}

	/**
	 * 发送一条消息; msgid 已在列表中时 (发送失败后重发) 更新那一条的状态, 否则加入新的一条.
	 * 已登录时为已发送, 否则为发送失败.
	 */
	public void sendMessage(String content, String msgid, String sessionid, String type) {
		KFChatEntity entity = null;
		// The loop runs past a match, so with duplicate ids the last matching entry wins.
		for (KFChatEntity m : messages) {
			if (msgid.equals(m.getMsgid())) {
				entity = m;
			}
		}
		if (entity == null) {
			entity = new KFChatEntity();
			entity.setIssend(1);
			entity.setContent(content);
			entity.setMsgid(msgid);
			entity.setSessionid(sessionid);
			entity.setType(type);
			entity.setTimestamp(String.valueOf(System.currentTimeMillis()));
			messages.add(entity);
		}
		Message message = new Message(XmppTag.getInstance(this).getWorkgroupJid(workgroupName), Message.Type.chat);
		// The packet id is the msgid, so a resend carries the same id as the entry it updates.
		message.setPacketID(msgid);
		message.setThread(sessionid);
		message.setBody(content);
		message.addExtension(new Msgtype(type));
		message.addExtension(new Msgversion("3.2.1"));
		message.addExtension(new Msgtimestamp(String.valueOf(System.currentTimeMillis())));
		// Sets 2 on success and 3 on failure. For an existing entry only the status changes; its
		// stored content stays even if content differs.
		entity.setSendstatus(XmppTag.getInstance(this).send(message) ? 2 : 3);
		adapter.notifyDataSetChanged();
	}

	/** 只在本地列表中加一条消息: issend 为 true 时作为访客发出的, 否则作为机器人发来的 */
	public void appendMessage(String content, boolean issend) {
		KFChatEntity entity = new KFChatEntity();
		entity.setIssend(issend ? 1 : 0);
		entity.setSendstatus(2);
		entity.setContent(content);
		entity.setType("text");
		// The robot name is set even when issend is true.
		entity.setAgentname(KFConstants.ZALTETRO_ROBOT_NAME);
		entity.setTimestamp(String.valueOf(System.currentTimeMillis()));
		messages.add(entity);
		adapter.notifyDataSetChanged();
	}

	public void goLeaveMessage() {
		Intent intent = new Intent(this, KFLeaveMessageActivity.class);
		intent.putExtra("workgroupname", workgroupName);
		startActivityForResult(intent, REQUEST_LEAVE_MESSAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Adds the confirmation only when the result says a message was left; a cancel or null
		// data adds nothing.
		if (requestCode == REQUEST_LEAVE_MESSAGE && data != null && data.getBooleanExtra("ismessageleaved", false)) {
			appendMessage(getString(KFResUtil.getResofR(this).getString("zaltetro_leavemsg_submited")), false);
		}
	}
}

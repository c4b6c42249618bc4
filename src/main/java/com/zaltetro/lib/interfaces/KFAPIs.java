/*
 * Entry points of the customer-service chat. startChat stores the callback in a static field and
 * opens the chat screen, passing the group name and title as extras. The other methods hand one
 * request packet to the XmppTag singleton and return what its send reports. KFChatActivity reads
 * the callback back through getCallBack, so it always sees the one from the latest startChat.
 */
package com.zaltetro.lib.interfaces;

import android.content.Context;
import android.content.Intent;

import com.zaltetro.lib.ui.activity.KFChatActivity;
import com.zaltetro.lib.xmpp.XmppTag;
import com.zaltetro.lib.xmpp.iq.JoinChatSession;
import com.zaltetro.lib.xmpp.iq.LeaveMessage;
import com.zaltetro.lib.xmpp.iq.RobotQuery;

/**
 * 客服 SDK 的入口. workgroupName 为客服工作组名.
 */
public class KFAPIs {

	/**
	 * Static, so it outlives the chat screen and each startChat replaces it. It is null until the
	 * first call.
	 */
	private static KFCallBack callBack;

	/**
	 * 打开客服聊天界面 (它以访客身份登录, 进入工作组, 由机器人先接待). arg3 至 arg9 的用途调用处没有写出
	 * (调用处都传 null/false/0), 不用.
	 */
	public static void startChat(Context context, String workgroupName, String title, String arg3, boolean arg4, int arg5,
			String arg6, String arg7, boolean arg8, boolean arg9, KFCallBack kfCallBack) {
		// Stored before the activity starts, so the activity's onClick finds it.
		callBack = kfCallBack;
		Intent intent = new Intent(context, KFChatActivity.class);
		intent.putExtra("workgroupname", workgroupName);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	/** startChat 传入的回调 */
	public static KFCallBack getCallBack() {
		return callBack;
	}

	/** 以访客身份登录 (已登录时不做什么), 在后台线程进行 */
	public static void visitorLogin(final Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				XmppTag.getInstance(context).login();
			}
		}).start();
	}

	public static boolean leaveMessage(Context context, String workgroupName, String mobile, String content, String replyType) {
		return XmppTag.getInstance(context).send(new LeaveMessage(workgroupName, mobile, content, replyType));
	}

	/** 由机器人接待, 机器人随后发来菜单 */
	public static boolean robotJoinChat(String workgroupName, Context context) {
		return XmppTag.getInstance(context).send(new JoinChatSession(true, workgroupName, null));
	}

	/** 转人工客服 */
	public static boolean joinChatSession(String workgroupName, String nickname, Context context) {
		return XmppTag.getInstance(context).send(new JoinChatSession(false, workgroupName, nickname));
	}

	/** 问机器人第 questionId 号问题, 答案以广播 ACTION_KEFU_ROBOT_QUERY_ANSWER_BYMSG_ALI_RESPONSE 送达 */
	public static boolean robotQueryAnswer(String workgroupName, String questionId, Context context) {
		return XmppTag.getInstance(context).send(new RobotQuery(workgroupName, questionId));
	}
}

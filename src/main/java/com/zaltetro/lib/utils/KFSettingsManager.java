/*
 * Keeps each agent's nickname and avatar in private shared preferences, under keys made from
 * nickname_ or avatar_ plus the agent name. A single process-wide instance is created on first
 * use.
 */
package com.zaltetro.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 客服资料 (昵称, 头像), 按客服名保存; 由进入会话的结果 (JoinChatSession) 填写.
 */
public class KFSettingsManager {

	private static KFSettingsManager instance;

	private SharedPreferences preferences;

	private KFSettingsManager(Context context) {
		preferences = context.getSharedPreferences("zaltetro_settings", Context.MODE_PRIVATE);
	}

	public static synchronized KFSettingsManager getSettingsManager(Context context) {
		if (instance == null) {
			// Keeps the application context, so the static instance holds no activity.
			instance = new KFSettingsManager(context.getApplicationContext());
		}
		return instance;
	}

	public void setAgent(String agentName, String nickname, String avatar) {
		// apply writes to disk in the background, but later reads on this instance already see the
		// new values.
		preferences.edit().putString("nickname_" + agentName, nickname).putString("avatar_" + agentName, avatar).apply();
	}

	/** 没有资料时为客服名本身 */
	public CharSequence getAgentnickname(String agentName) {
		return preferences.getString("nickname_" + agentName, agentName);
	}

	public String getAgentavatar(String agentName) {
		return preferences.getString("avatar_" + agentName, null);
	}
}

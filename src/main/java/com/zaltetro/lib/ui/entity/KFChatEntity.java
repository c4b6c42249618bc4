/*
 * One chat message as a Serializable bean, so it can travel as the "message" extra of the
 * ACTION_KEFU_MESSAGE broadcast and be read back with getSerializableExtra.
 */
package com.zaltetro.lib.ui.entity;

import java.io.Serializable;

/**
 * 一条聊天消息. issend 1 为访客发出, 0 为客服或机器人发来; sendstatus 1 发送中, 2 已发送, 3 发送失败;
 * timestamp 为毫秒时间戳文本.
 */
public class KFChatEntity implements Serializable {

	private int issend;
	private int sendstatus;
	private String content;
	private String msgid;
	/**
	 * The chat screen sets it from its sessionId, the opening time in milliseconds.
	 */
	private String sessionid;
	private String type;
	/**
	 * Parsed with Long.parseLong by KFUtils.showTime and friendlyTime, so a non-numeric value
	 * throws NumberFormatException there.
	 */
	private String timestamp;
	private String agentname;
	/**
	 * There is no setter, so entries built in this code keep it null.
	 */
	private String voicelength;

	public int getIssend() {
		return issend;
	}

	public void setIssend(int issend) {
		this.issend = issend;
	}

	public int getSendstatus() {
		return sendstatus;
	}

	public void setSendstatus(int sendstatus) {
		this.sendstatus = sendstatus;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getAgentname() {
		return agentname;
	}

	public void setAgentname(String agentname) {
		this.agentname = agentname;
	}

	public String getVoicelength() {
		return voicelength;
	}
}

/*
 * Builds the IQ set that enters a workgroup chat and, when filled by JoinChatSessionProvider,
 * carries the agent details of the reply. The robot flag only chooses the element name, robotjoin
 * or joinchat; nickname is left out when null.
 */
package com.zaltetro.lib.xmpp.iq;

import com.zaltetro.lib.utils.KFConstants;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

/**
 * 进入工作组的会话: robot 为 true 时由机器人接待 (<robotjoin>, 之后机器人发来菜单), 否则转人工 (<joinchat>).
 * 请求: <joinchat xmlns=NS workgroupname="..." nickname="访客昵称"/>
 * 结果: <joinchat xmlns=NS workgroupname="..." agentname="..." nickname="客服昵称" avatar="头像地址"/>
 */
public class JoinChatSession extends IQ {

	private boolean robot;
	private String workgroupName;
	/**
	 * The visitor's nickname in a request, the agent's in a parsed result.
	 */
	private String nickname;
	private String agentName;
	private String agentAvatar;

	public JoinChatSession(boolean robot, String workgroupName, String nickname) {
		this.robot = robot;
		this.workgroupName = workgroupName;
		this.nickname = nickname;
		// Every instance is a set, including those the provider builds from results.
		setType(IQ.Type.SET);
	}

	public String getNickname() {
		return nickname;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getAgentAvatar() {
		return agentAvatar;
	}

	public void setAgentAvatar(String agentAvatar) {
		this.agentAvatar = agentAvatar;
	}

	@Override
	public String getChildElementXML() {
		// e.g. robot false, workgroup "a&b", nickname null gives <joinchat xmlns="..."
		// workgroupname="a&amp;b"/>.
		return "<" + (robot ? "robotjoin" : "joinchat") + " xmlns=\"" + KFConstants.ZALTETRO_NAMESPACE + "\" workgroupname=\""
				+ StringUtils.escapeForXML(workgroupName) + "\"" + (nickname == null ? "" : " nickname=\"" + StringUtils.escapeForXML(nickname) + "\"")
				+ "/>";
	}
}

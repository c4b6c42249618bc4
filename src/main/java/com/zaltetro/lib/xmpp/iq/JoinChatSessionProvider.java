/*
 * Builds a JoinChatSession from the attributes of the result's start tag, taking the robot flag
 * from the element name; absent attributes become null.
 */
package com.zaltetro.lib.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

/** 解析 <robotjoin>/<joinchat> 结果中的客服资料 */
public class JoinChatSessionProvider implements IQProvider {

	@Override
	public IQ parseIQ(XmlPullParser parser) {
		// getName() is the current start tag, so "robotjoin" gives robot true and "joinchat"
		// false.
		JoinChatSession join = new JoinChatSession("robotjoin".equals(parser.getName()),
				parser.getAttributeValue(null, "workgroupname"), parser.getAttributeValue(null, "nickname"));
		join.setAgentName(parser.getAttributeValue(null, "agentname"));
		join.setAgentAvatar(parser.getAttributeValue(null, "avatar"));
		return join;
	}
}

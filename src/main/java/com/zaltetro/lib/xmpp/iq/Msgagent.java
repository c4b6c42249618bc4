/*
 * Holds one agent string as a Smack packet extension, which toXML writes as a bare agent element
 * with no namespace.
 */
package com.zaltetro.lib.xmpp.iq;

import org.jivesoftware.smack.packet.PacketExtension;

/**
 * 客户端消息xml
 * <agent>ZHANGSAN</agent>
 * */
public class Msgagent implements PacketExtension {

	private String agent;

	public Msgagent(String text) {
		this.agent = text;
	}
	
	@Override
	public String getElementName() {
		return "agent";
	}

	public String getMsgAgent() {
		return agent;
	}

	@Override
	public String getNamespace() {
		return null;
	}

	public void setMsgAgent(String text) {
		this.agent = text;
	}

	@Override
	public String toXML() {

		StringBuilder buf = new StringBuilder();
		// The stored text is inserted unchanged, and a null agent becomes the text null.
		buf.append("<").append("agent").append(">").append(agent).append("</agent>");
		return buf.toString();
	}

}

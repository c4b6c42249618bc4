/*
 * Holds a message type string as a Smack packet extension and writes it back as a bare type
 * element with no namespace.
 */
package com.zaltetro.lib.xmpp.iq;

import org.jivesoftware.smack.packet.PacketExtension;

/**
 * 客户端消息xml
 * <type>text/img</type>
 */
public class Msgtype implements PacketExtension {

	private String type;

	public Msgtype(String text) {
		this.type = text;
	}

	@Override
	public String getElementName() {
		return "type";
	}

	public String getMsgType() {
		return type;
	}

	@Override
	public String getNamespace() {
		return null;
	}

	public void setMsgType(String text) {
		this.type = text;
	}

	@Override
	public String toXML() {

		StringBuilder buf = new StringBuilder();
		// The element name here is written literally and must stay equal to the value
		// getElementName returns.
		buf.append("<").append("type").append(">").append(type).append("</type>");
		return buf.toString();
	}

}

/*
 * Carries a timestamp as a Smack packet extension; the value stays a string, so toXML writes it
 * without any numeric check.
 */
package com.zaltetro.lib.xmpp.iq;

import org.jivesoftware.smack.packet.PacketExtension;

/**
 * 客户端消息xml
 * <timestamp>1464135109432</timestamp>
 * */
public class Msgtimestamp implements PacketExtension {

	private String timestamp;

	public Msgtimestamp(String text) {
		this.timestamp = text;
	}
	
	@Override
	public String getElementName() {
		return "timestamp";
	}

	public String getMsgTimestamp() {
		return timestamp;
	}

	@Override
	public String getNamespace() {
		return null;
	}

	public void setMsgTimestamp(String text) {
		this.timestamp = text;
	}

	@Override
	public String toXML() {

		StringBuilder buf = new StringBuilder();
		// Builds the element from the current field value, so calling the setter before toXML
		// changes the output.
		buf.append("<").append("timestamp").append(">").append(timestamp).append("</timestamp>");
		return buf.toString();
	}

}

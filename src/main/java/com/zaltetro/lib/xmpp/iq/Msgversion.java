/*
 * Carries a version string as a Smack packet extension; getNamespace returns null, which matches
 * toXML writing no xmlns attribute.
 */
package com.zaltetro.lib.xmpp.iq;

import org.jivesoftware.smack.packet.PacketExtension;

/**
 * 客户端消息xml
 * <version>3.2.1</version>
 * */
public class Msgversion implements PacketExtension {

	private String version;

	public Msgversion(String text) {
		this.version = text;
	}
	
	@Override
	public String getElementName() {
		return "version";
	}

	public String getMsgVersion() {
		return version;
	}

	@Override
	public String getNamespace() {
		return null;
	}

	public void setMsgVersion(String text) {
		this.version = text;
	}

	@Override
	public String toXML() {

		StringBuilder buf = new StringBuilder();
		// Reads the field at call time, so a version of 3.2.1 yields <version>3.2.1</version>.
		buf.append("<").append("version").append(">").append(version).append("</version>");
		return buf.toString();
	}

}

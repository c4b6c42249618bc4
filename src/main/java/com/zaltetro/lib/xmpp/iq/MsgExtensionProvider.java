/*
 * Turns each bare <agent>, <type>, <version> or <timestamp> message child into its own extension
 * holding the element's text.
 */
package com.zaltetro.lib.xmpp.iq;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * 读消息中的 <agent>, <type>, <version>, <timestamp> (没有 xmlns, 解析器报的是流的 jabber:client).
 */
public class MsgExtensionProvider implements PacketExtensionProvider {

	@Override
	public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
		String name = parser.getName();
		// nextText() reads the element's text and leaves the parser on its end tag.
		String text = parser.nextText();
		if ("agent".equals(name)) {
			return new Msgagent(text);
		} else if ("type".equals(name)) {
			return new Msgtype(text);
		} else if ("version".equals(name)) {
			return new Msgversion(text);
		}
		// Any name not matched above, in practice "timestamp" as registered in XmppTag, becomes a
		// timestamp.
		return new Msgtimestamp(text);
	}
}

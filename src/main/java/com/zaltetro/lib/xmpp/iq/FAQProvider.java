/*
 * Parses a <faq> result into one FAQ: each <section> becomes a KFFAQSectionEntity from id and
 * content, and each <entry> becomes a KFFAQEntity from question and answer, in document order.
 */
package com.zaltetro.lib.xmpp.iq;

import com.zaltetro.lib.ui.entity.KFFAQEntity;
import com.zaltetro.lib.ui.entity.KFFAQSectionEntity;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class FAQProvider implements IQProvider {

	@Override
	public IQ parseIQ(XmlPullParser parser) throws Exception {
		// Request fields stay null because a result carries none; a bare <faq/> yields two empty
		// lists.
		FAQ faq = new FAQ(null, null);
		// Stops at the closing </faq>; text, end tags and other elements are skipped.
		while (!(parser.next() == XmlPullParser.END_TAG && "faq".equals(parser.getName()))) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			if ("section".equals(parser.getName())) {
				faq.sections.add(new KFFAQSectionEntity(parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "content")));
			} else if ("entry".equals(parser.getName())) {
				faq.entries.add(new KFFAQEntity(parser.getAttributeValue(null, "question"), parser.getAttributeValue(null, "answer")));
			}
		}
		return faq;
	}
}

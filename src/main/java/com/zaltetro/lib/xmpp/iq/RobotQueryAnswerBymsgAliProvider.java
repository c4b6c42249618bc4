/*
 * Builds a RobotQueryAnswerBymsgAli from the workgroupname and answertext attributes of the
 * current element, looking them up with no namespace.
 */
package com.zaltetro.lib.xmpp.iq;

import com.zaltetro.lib.utils.KFLog;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;

import org.xmlpull.v1.XmlPullParser;

public class RobotQueryAnswerBymsgAliProvider implements IQProvider {

	@Override
	public IQ parseIQ(XmlPullParser parser) {
		KFLog.d(parser.toString());

        RobotQueryAnswerBymsgAli robot = new RobotQueryAnswerBymsgAli();
        
        // 解析
        // 示例：
        // <robot workgroupname="..." answertext="..."></robot>
        
        robot.setWorkgroupname(parser.getAttributeValue(null,"workgroupname"));
        // getAttributeValue returns null for a missing attribute, so that field, like
        // workgroupname above, then stays null.
        robot.setAnswerText(parser.getAttributeValue(null,"answertext"));
        
		return robot;
	}

}

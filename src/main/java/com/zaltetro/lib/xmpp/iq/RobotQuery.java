/*
 * Serializes a question to a workgroup's robot at the default IQ type, get. The answer is parsed
 * by the "robot" provider that XmppTag registers.
 */
package com.zaltetro.lib.xmpp.iq;

import com.zaltetro.lib.utils.KFConstants;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

/**
 * 向机器人问第 questionid 号问题; 答案为 RobotQueryAnswerBymsgAli.
 * <robot xmlns=NS workgroupname="..." questionid="101"/>
 */
public class RobotQuery extends IQ {

	private String workgroupName;
	private String questionId;

	public RobotQuery(String workgroupName, String questionId) {
		this.workgroupName = workgroupName;
		this.questionId = questionId;
	}

	@Override
	public String getChildElementXML() {
		// Both attributes are always written and escaped, e.g. workgroup "kf" and question "101"
		// give <robot xmlns="..." workgroupname="kf" questionid="101"/>.
		return "<robot xmlns=\"" + KFConstants.ZALTETRO_NAMESPACE + "\" workgroupname=\"" + StringUtils.escapeForXML(workgroupName)
				+ "\" questionid=\"" + StringUtils.escapeForXML(questionId) + "\"/>";
	}
}

/*
 * Serializes a leave-message IQ set: workgroup, mobile and reply type go in attributes and the
 * text in the element body, all XML-escaped.
 */
package com.zaltetro.lib.xmpp.iq;

import com.zaltetro.lib.utils.KFConstants;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

/**
 * 留言. replytype: "0" 短信, "1" 电话, "2" 不用回复.
 * <leavemessage xmlns=NS workgroupname="..." mobile="..." replytype="0">内容</leavemessage>
 */
public class LeaveMessage extends IQ {

	private String workgroupName;
	private String mobile;
	private String content;
	/**
	 * Sent exactly as given; nothing here checks it against the codes in the class comment.
	 */
	private String replyType;

	public LeaveMessage(String workgroupName, String mobile, String content, String replyType) {
		this.workgroupName = workgroupName;
		this.mobile = mobile;
		this.content = content;
		this.replyType = replyType;
		setType(IQ.Type.SET);
	}

	@Override
	public String getChildElementXML() {
		// Content is escaped too, so "<b>" travels as "&lt;b&gt;" and reaches the server as text,
		// not markup.
		return "<leavemessage xmlns=\"" + KFConstants.ZALTETRO_NAMESPACE + "\" workgroupname=\"" + StringUtils.escapeForXML(workgroupName)
				+ "\" mobile=\"" + StringUtils.escapeForXML(mobile) + "\" replytype=\"" + StringUtils.escapeForXML(replyType) + "\">"
				+ StringUtils.escapeForXML(content) + "</leavemessage>";
	}
}

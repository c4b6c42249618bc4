package com.zaltetro.lib.xmpp.iq;

import com.zaltetro.lib.ui.entity.KFFAQEntity;
import com.zaltetro.lib.ui.entity.KFFAQSectionEntity;
import com.zaltetro.lib.utils.KFConstants;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import java.util.ArrayList;

/**
 * 常见问题. 不带 sectionid 时取分类列表, 带 sectionid 时取该分类的问题和答案.
 * 请求: <faq xmlns=NS workgroupname="..."/> 或 <faq xmlns=NS sectionid="1"/>
 * 结果: <faq xmlns=NS><section id="1" content="..."/>...</faq> 或 <faq xmlns=NS><entry question="..." answer="..."/>...</faq>
 */
public class FAQ extends IQ {

	private String workgroupName;
	private String sectionId;

	public final ArrayList<KFFAQSectionEntity> sections = new ArrayList<KFFAQSectionEntity>();
	public final ArrayList<KFFAQEntity> entries = new ArrayList<KFFAQEntity>();

	public FAQ(String workgroupName, String sectionId) {
		this.workgroupName = workgroupName;
		this.sectionId = sectionId;
	}

	@Override
	public String getChildElementXML() {
		return "<faq xmlns=\"" + KFConstants.ZALTETRO_NAMESPACE + "\""
				+ (workgroupName == null ? "" : " workgroupname=\"" + StringUtils.escapeForXML(workgroupName) + "\"")
				+ (sectionId == null ? "" : " sectionid=\"" + StringUtils.escapeForXML(sectionId) + "\"") + "/>";
	}
}

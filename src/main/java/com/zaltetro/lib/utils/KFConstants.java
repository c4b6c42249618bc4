package com.zaltetro.lib.utils;

public class KFConstants {

	/** 机器人客服的客服名 (消息 <agent> 中的名字) */
	public static final String ZALTETRO_ROBOT_NAME = "zaltetro_robot";

	/** 客服 IQ 的命名空间 (robot, robotjoin, joinchat, leavemessage, faq) */
	public static final String ZALTETRO_NAMESPACE = "urn:zaltetro:kefu";

	/** 收到客服或机器人的消息, extra "message" 为 KFChatEntity */
	public static final String ACTION_KEFU_MESSAGE = "com.zaltetro.lib.action.ACTION_KEFU_MESSAGE";

	/** 收到机器人答案, extra "robot" 为 RobotQueryAnswerBymsgAli (见 RobotQueryAnswerBymsgAliPacketListener) */
	public static final String ACTION_KEFU_ROBOT_QUERY_ANSWER_BYMSG_ALI_RESPONSE = "com.zaltetro.lib.action.ACTION_KEFU_ROBOT_QUERY_ANSWER_BYMSG_ALI_RESPONSE";

	/** 表情在文本中的写法: appkefu_f000 至 appkefu_f105 */
	public static final String EXPRESSION_REGEX = "appkefu_f0[0-9]{2}|appkefu_f10[0-5]";
}

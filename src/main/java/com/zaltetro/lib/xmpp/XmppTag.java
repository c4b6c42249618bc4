/*
 * Holds one XMPP client per process for the visitor side of customer chat. The static block
 * registers the custom IQ and extension providers before any connection exists, so incoming XML is
 * parsed into the iq classes. login() connects to the Config host and port with TLS off and no
 * automatic reconnection, then logs in anonymously. It adds three listeners: robot answers, join
 * results that store agent details in KFSettingsManager, and chat messages that onMessage
 * broadcasts as KFChatEntity. query() logs in when needed and blocks for the reply with the
 * request's packet ID, while send() works only on an authenticated connection.
 */
package com.zaltetro.lib.xmpp;

import android.content.Context;
import android.content.Intent;

import com.belvifen.kqjr.config.Config;
import com.zaltetro.lib.ui.entity.KFChatEntity;
import com.zaltetro.lib.utils.KFConstants;
import com.zaltetro.lib.utils.KFLog;
import com.zaltetro.lib.utils.KFSettingsManager;
import com.zaltetro.lib.xmpp.iq.FAQProvider;
import com.zaltetro.lib.xmpp.iq.JoinChatSession;
import com.zaltetro.lib.xmpp.iq.JoinChatSessionProvider;
import com.zaltetro.lib.xmpp.iq.MsgExtensionProvider;
import com.zaltetro.lib.xmpp.iq.Msgagent;
import com.zaltetro.lib.xmpp.iq.Msgtimestamp;
import com.zaltetro.lib.xmpp.iq.Msgtype;
import com.zaltetro.lib.xmpp.iq.RobotQueryAnswerBymsgAliPacketFilter;
import com.zaltetro.lib.xmpp.iq.RobotQueryAnswerBymsgAliPacketListener;
import com.zaltetro.lib.xmpp.iq.RobotQueryAnswerBymsgAliProvider;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.StringUtils;

/**
 * 访客的身份和到客服服务器 (Config.getChatHost()/getChatPort()) 的 XMPP 连接. 访客匿名登录, 昵称为服务器给的用户名.
 * 收到的消息以广播 ACTION_KEFU_MESSAGE 转给聊天界面, 机器人答案由 RobotQueryAnswerBymsgAliPacketListener 广播,
 * 进入会话的结果把客服资料记入 KFSettingsManager.
 */
public class XmppTag {

	/**
	 * Built lazily by getInstance and kept for the life of the process, so the context passed on
	 * later calls is ignored.
	 */
	private static XmppTag instance;

	/**
	 * Always the application context, because getInstance is the only caller of the private
	 * constructor, so the static instance never holds an Activity.
	 */
	private Context context;
	/**
	 * Null until the first successful login and replaced only by login(), which assigns it after
	 * every listener is attached; after a drop it stays set but unauthenticated.
	 */
	private XMPPConnection connection;
	/**
	 * Local part of the JID the server assigned at anonymous login, e.g. user "abc@host/res" gives
	 * "abc"; null before login and renewed with each new connection.
	 */
	private String nickname;

	static {
		// Runs once when the class loads, before login() can build a connection, so every
		// connection parses these elements with the providers below.
		ProviderManager providers = ProviderManager.getInstance();
		providers.addIQProvider("robot", KFConstants.ZALTETRO_NAMESPACE, new RobotQueryAnswerBymsgAliProvider());
		// The robot and human join replies share one provider, which sets the robot flag from the
		// element name, so a single PacketTypeFilter(JoinChatSession.class) listener catches both.
		providers.addIQProvider("robotjoin", KFConstants.ZALTETRO_NAMESPACE, new JoinChatSessionProvider());
		providers.addIQProvider("joinchat", KFConstants.ZALTETRO_NAMESPACE, new JoinChatSessionProvider());
		providers.addIQProvider("faq", KFConstants.ZALTETRO_NAMESPACE, new FAQProvider());
		// These message children carry no namespace of their own, so they are registered under the
		// stream default jabber:client, which the parser reports for them.
		for (String name : new String[]{"agent", "type", "version", "timestamp"}) {
			providers.addExtensionProvider(name, "jabber:client", new MsgExtensionProvider());
		}
	}

	private XmppTag(Context context) {
		this.context = context;
	}

	/**
	 * Synchronized so that two threads making the first call still share one instance.
	 */
	public static synchronized XmppTag getInstance(Context context) {
		if (instance == null) {
			instance = new XmppTag(context.getApplicationContext());
		}
		return instance;
	}

	public String getNickname() {
		return nickname;
	}

	/** 已登录时直接返回 true; 否则连接并以访客身份登录. 会联网, 不要在主线程调用. */
	public synchronized boolean login() {
		// An authenticated connection is reused as it is, and a missing or dropped one falls
		// through to a fresh connection; the synchronized method keeps two callers from building
		// two.
		if (connection != null && connection.isAuthenticated()) {
			return true;
		}
		ConnectionConfiguration config = new ConnectionConfiguration(Config.getChatHost(), Config.getChatPort());
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
		// With reconnection off, a dropped link leaves isAuthenticated() false, so the next
		// login() or query() makes a new connection and a new anonymous login.
		config.setReconnectionAllowed(false);
		XMPPConnection conn = new XMPPConnection(config);
		try {
			// Either step can throw; the half-open connection is then closed and the fields keep
			// their earlier values, so the caller gets false and may retry.
			conn.connect();
			conn.loginAnonymously();
		} catch (XMPPException e) {
			KFLog.d("visitor login failed: " + e);
			conn.disconnect();
			return false;
		}
		// Listeners are attached before the connection is published in the field, so send() and
		// query() on other threads never get a connection without them.
		conn.addPacketListener(new RobotQueryAnswerBymsgAliPacketListener(context), new RobotQueryAnswerBymsgAliPacketFilter());
		conn.addPacketListener(new PacketListener() {
			@Override
			public void processPacket(Packet packet) {
				// The cast holds because the PacketTypeFilter below passes only JoinChatSession
				// instances.
				JoinChatSession join = (JoinChatSession) packet;
				// In a parsed result the nickname attribute is the agent's, not the visitor's one
				// that was sent.
				KFSettingsManager.getSettingsManager(context).setAgent(join.getAgentName(), join.getNickname(), join.getAgentAvatar());
			}
		}, new PacketTypeFilter(JoinChatSession.class));
		conn.addPacketListener(new PacketListener() {
			@Override
			public void processPacket(Packet packet) {
				// MessageTypeFilter lets only chat-type messages through; groupchat, normal and
				// headline messages never reach onMessage.
				onMessage((Message) packet);
			}
		}, new MessageTypeFilter(Message.Type.chat));
		connection = conn;
		// e.g. a server-assigned user "x1@host/r" leaves nickname "x1".
		nickname = StringUtils.parseName(conn.getUser());
		return true;
	}

	private void onMessage(Message message) {
		// Messages without a body produce no broadcast.
		if (message.getBody() == null) {
			return;
		}
		KFChatEntity entity = new KFChatEntity();
		entity.setIssend(0);
		entity.setSendstatus(2);
		entity.setContent(message.getBody());
		entity.setMsgid(message.getPacketID());
		// The XMPP thread ID serves as the session ID; it is null when the message carries no
		// thread.
		entity.setSessionid(message.getThread());
		// Default agent name is the resource of the sender's JID, e.g. "wg@host/alice" gives
		// "alice"; an <agent> extension overrides it below.
		entity.setAgentname(StringUtils.parseResource(message.getFrom()));
		// Receive time in epoch milliseconds as a string, replaced when a <timestamp> extension is
		// present; the type likewise starts as "text".
		entity.setTimestamp(String.valueOf(System.currentTimeMillis()));
		entity.setType("text");
		// Extensions are applied in document order, so if one appears twice the last wins; a
		// Msgversion is parsed but ignored here.
		for (PacketExtension extension : message.getExtensions()) {
			if (extension instanceof Msgagent) {
				entity.setAgentname(((Msgagent) extension).getMsgAgent());
			} else if (extension instanceof Msgtimestamp) {
				entity.setTimestamp(((Msgtimestamp) extension).getMsgTimestamp());
			} else if (extension instanceof Msgtype) {
				entity.setType(((Msgtype) extension).getMsgType());
			}
		}
		Intent intent = new Intent(KFConstants.ACTION_KEFU_MESSAGE);
		intent.putExtra("message", entity);
		context.sendBroadcast(intent);
	}

	/** 工作组的 JID */
	public String getWorkgroupJid(String workgroupName) {
		// Before login the Config host is used, after it the service name the server reports,
		// which can differ; e.g. "sales" becomes "sales@" plus that domain.
		return workgroupName + "@" + (connection == null ? Config.getChatHost() : connection.getServiceName());
	}

	/** 已登录时发出并返回 true, 否则返回 false */
	public boolean send(Packet packet) {
		// Copied into a local once so the check and the send use the same connection even if
		// login() replaces the field meanwhile.
		XMPPConnection conn = connection;
		if (conn == null || !conn.isAuthenticated()) {
			return false;
		}
		conn.sendPacket(packet);
		return true;
	}

	/** 发出请求并等待结果 (必要时先登录); 没有结果时为 null. 会联网, 不要在主线程调用. */
	public IQ query(IQ request) {
		// Concurrent first queries share one login, since login() is synchronized and returns
		// early once authenticated.
		if (!login()) {
			return null;
		}
		// The collector is registered before sending, so a reply that comes back at once is still
		// caught.
		PacketCollector collector = connection.createPacketCollector(new PacketIDFilter(request.getPacketID()));
		connection.sendPacket(request);
		// Returns null when nothing with this ID arrives within Smack's reply timeout; an
		// error-type IQ with the ID is returned as well, so callers check its type.
		IQ result = (IQ) collector.nextResult(SmackConfiguration.getPacketReplyTimeout());
		// Unregisters the collector so it stops buffering packets on the connection.
		collector.cancel();
		return result;
	}
}

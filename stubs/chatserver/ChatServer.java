/*
 * Stand-in for the customer-service chat server that the chat SDK (com.zaltetro.lib) talks to: a
 * small XMPP server on 127.0.0.1 (plain stream, no TLS; SASL ANONYMOUS or PLAIN for the visitor;
 * resource bind, session, an empty roster) with the workgroup's robot, a human agent, left messages
 * and the FAQ, on the IQs and message extensions of com.zaltetro.lib.xmpp.iq (namespace NS below,
 * the same as KFConstants.ZALTETRO_NAMESPACE).
 *
 * Robot menu, robot answers, the agent's name and the FAQ come from the data file
 * stubs/chatserver/chat.json (system property chatserver.data). What a person (the agent) says comes
 * from lines on standard input ("visitor: text", or just "text" for the visitor last handed over) or
 * from agentSay(visitor, text). Visitor messages and left messages are kept in public lists.
 *
 * Start: ChatServer.start(port) (0 = a free port), or main: java chatserver.ChatServer [port].
 */
package chatserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ChatServer {

    public static final String NS = "urn:zaltetro:kefu";
    /** 机器人的客服名, 与 KFConstants.ZALTETRO_ROBOT_NAME 相同 */
    public static final String ROBOT = "zaltetro_robot";

    /** 访客留言 */
    public static class LeftMessage {
        public final String visitor, workgroup, mobile, replyType, content;

        LeftMessage(String visitor, String workgroup, String mobile, String replyType, String content) {
            this.visitor = visitor;
            this.workgroup = workgroup;
            this.mobile = mobile;
            this.replyType = replyType;
            this.content = content;
        }
    }

    /** 留下的留言, 按收到的顺序 */
    public final List<LeftMessage> leftMessages = new CopyOnWriteArrayList<>();
    /** 访客发来的消息, 每条为 {访客, 工作组, 内容} */
    public final List<String[]> visitorMessages = new CopyOnWriteArrayList<>();

    private final ServerSocket serverSocket;
    private final JsonObject data;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final AtomicInteger counter = new AtomicInteger();
    private volatile Session handedOver;

    private ChatServer(int port, JsonObject data) throws IOException {
        this.data = data;
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "chatserver-" + getPort());
        t.setDaemon(true);
        t.start();
    }

    public static ChatServer start(int port) throws IOException {
        String file = System.getProperty("chatserver.data", "stubs/chatserver/chat.json");
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new ChatServer(port, JsonParser.parseReader(in).getAsJsonObject());
        }
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) {
            s.close();
        }
    }

    /**
     * 客服 (人工) 对访客说一句话. visitor 为访客名 (登录后的 JID 用户名), null 为最后转人工的访客.
     * 返回是否有这个访客.
     */
    public boolean agentSay(String visitor, String text) {
        Session s = handedOver;
        if (visitor != null) {
            s = null;
            for (Session c : sessions) {
                if (visitor.equals(c.node)) {
                    s = c;
                }
            }
        }
        if (s == null) {
            return false;
        }
        s.sendChat(agent("name"), text);
        return true;
    }

    public static void main(String[] args) throws IOException {
        ChatServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 5222);
        System.out.println("chat server on 127.0.0.1:" + server.getPort()
                + "; type \"visitor: text\" or \"text\" to answer as agent " + server.agent("name"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            int colon = line.indexOf(':');
            boolean named = colon > 0 && server.agentSay(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            if (!named && !server.agentSay(null, line)) {
                System.out.println("no visitor to answer");
            }
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Session s = new Session(serverSocket.accept());
                sessions.add(s);
                Thread t = new Thread(s, "chatserver-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private String robot(String key) {
        return str(data.getAsJsonObject("robot"), key);
    }

    private String agent(String key) {
        return str(data.getAsJsonObject("agent"), key);
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;").replace("\n", "&#10;");
    }

    /** 一个收到的 XML 元素 (节) */
    static class Node {
        String name, ns, text = "";
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<Node> children = new ArrayList<>();

        static Node read(XmlPullParser p) throws Exception {
            Node n = new Node();
            n.name = p.getName();
            n.ns = p.getNamespace();
            for (int i = 0; i < p.getAttributeCount(); i++) {
                n.attrs.put(p.getAttributeName(i), p.getAttributeValue(i));
            }
            StringBuilder text = new StringBuilder();
            for (int e = p.next(); e != XmlPullParser.END_TAG; e = p.next()) {
                if (e == XmlPullParser.START_TAG) {
                    n.children.add(read(p));
                } else if (e == XmlPullParser.TEXT) {
                    text.append(p.getText());
                } else if (e == XmlPullParser.END_DOCUMENT) {
                    throw new IOException("stream ended");
                }
            }
            n.text = text.toString();
            return n;
        }

        Node child(String name) {
            for (Node c : children) {
                if (name == null || c.name.equals(name)) {
                    return c;
                }
            }
            return null;
        }

        String attr(String name) {
            return attrs.get(name);
        }
    }

    /** 一个访客的连接 */
    class Session implements Runnable {
        final Socket socket;
        Writer out;
        String domain = "localhost", node, jid, workgroup = "";
        boolean authed, human;

        Session(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                XmlPullParser p = new MXParser();
                p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                p.setInput(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                int streamDepth = -1;
                for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e == XmlPullParser.START_TAG && p.getName().equals("stream")) {
                        // 新的流 (开始时和 SASL 成功后)
                        streamDepth = p.getDepth();
                        if (p.getAttributeValue(null, "to") != null) {
                            domain = p.getAttributeValue(null, "to");
                        }
                        openStream();
                    } else if (e == XmlPullParser.START_TAG && p.getDepth() == streamDepth + 1) {
                        handle(Node.read(p));
                    } else if (e == XmlPullParser.END_TAG && p.getName().equals("stream")) {
                        break;
                    }
                }
            } catch (Exception ignored) {
                // 连接断开
            } finally {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        synchronized void send(String xml) {
            try {
                out.write(xml);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void openStream() {
            String features = authed
                    ? "<bind xmlns=\"urn:ietf:params:xml:ns:xmpp-bind\"/><session xmlns=\"urn:ietf:params:xml:ns:xmpp-session\"/>"
                    : "<mechanisms xmlns=\"urn:ietf:params:xml:ns:xmpp-sasl\"><mechanism>ANONYMOUS</mechanism>"
                    + "<mechanism>PLAIN</mechanism></mechanisms>";
            send("<?xml version='1.0'?><stream:stream xmlns=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\""
                    + " id=\"s" + counter.incrementAndGet() + "\" from=\"" + esc(domain) + "\" version=\"1.0\">"
                    + "<stream:features>" + features + "</stream:features>");
        }

        /**
         * Iq and message stanzas are handled whether or not SASL has succeeded, so an iq sent
         * before auth is answered while node is still null. An XMPP server refuses stanzas on an
         * unauthenticated stream.
         */
        void handle(Node n) {
            // Any mechanism other than PLAIN succeeds as an anonymous visitor, even one that
            // openStream never offered. An XMPP server answers an unsupported mechanism with an
            // invalid-mechanism failure.
            if (n.name.equals("auth")) {
                if ("PLAIN".equals(n.attr("mechanism"))) {
                    // The password in the PLAIN message is never checked, so any credentials
                    // succeed, whereas an XMPP server sends not-authorized on a wrong password.
                    // plain[1] is the authentication identity and becomes the visitor name:
                    // decoded text NUL u1 NUL pw gives node u1. A message with no NUL gives a
                    // generated visitorN name.
                    String[] plain = new String(Base64.getDecoder().decode(n.text.trim()), StandardCharsets.UTF_8).split("\0");
                    node = plain.length > 1 ? plain[1] : "visitor" + counter.incrementAndGet();
                } else {
                    node = "visitor" + counter.incrementAndGet();
                }
                authed = true;
                send("<success xmlns=\"urn:ietf:params:xml:ns:xmpp-sasl\"/>");
            } else if (n.name.equals("iq")) {
                iq(n);
            } else if (n.name.equals("message") && n.child("body") != null) {
                message(n);
            }
            // presence 收下不处理
        }

        void iq(Node n) {
            String type = n.attr("type"), id = esc(n.attr("id"));
            Node q = n.child(null);
            if (!"get".equals(type) && !"set".equals(type)) {
                return;
            }
            String head = "<iq type=\"result\" id=\"" + id + "\"" + (jid == null ? "" : " to=\"" + esc(jid) + "\"") + ">";
            String ns = q == null ? "" : q.ns;
            if (ns.equals("urn:ietf:params:xml:ns:xmpp-bind")) {
                Node res = q.child("resource");
                // No resource conflict is checked, so two visitors who log in with the same name
                // and resource get the same JID. An XMPP server resolves such a conflict, either
                // by refusing the bind or by ending the older session.
                jid = node + "@" + domain + "/" + (res == null ? "kf" : res.text.trim());
                send(head + "<bind xmlns=\"" + ns + "\"><jid>" + esc(jid) + "</jid></bind></iq>");
            } else if (ns.equals("urn:ietf:params:xml:ns:xmpp-session")) {
                send(head + "</iq>");
            } else if (ns.equals("jabber:iq:roster")) {
                send(head + "<query xmlns=\"jabber:iq:roster\"/></iq>");
            } else if (ns.equals(NS) && q.name.equals("robotjoin")) {
                // 进入工作组, 由机器人接待
                workgroup = q.attr("workgroupname");
                human = false;
                send(head + "<robotjoin xmlns=\"" + NS + "\" workgroupname=\"" + esc(workgroup) + "\" agentname=\"" + ROBOT
                        + "\" nickname=\"" + esc(robot("nickname")) + "\" avatar=\"\"/></iq>");
                sendChat(ROBOT, robot("menu"));
            } else if (ns.equals(NS) && q.name.equals("robot")) {
                JsonObject answers = data.getAsJsonObject("answers");
                String answer = str(answers, q.attr("questionid"));
                send(head + "<robot xmlns=\"" + NS + "\" workgroupname=\"" + esc(q.attr("workgroupname"))
                        + "\" answertext=\"" + esc(answer.isEmpty() ? robot("unknown") : answer) + "\"/></iq>");
            } else if (ns.equals(NS) && q.name.equals("joinchat")) {
                // 转人工
                workgroup = q.attr("workgroupname");
                human = true;
                handedOver = this;
                System.out.println("[" + node + "] (" + q.attr("nickname") + ") joined " + workgroup + ", waiting for agent");
                send(head + "<joinchat xmlns=\"" + NS + "\" workgroupname=\"" + esc(workgroup) + "\" agentname=\""
                        + esc(agent("name")) + "\" nickname=\"" + esc(agent("nickname")) + "\" avatar=\""
                        + esc(agent("avatar")) + "\"/></iq>");
            } else if (ns.equals(NS) && q.name.equals("leavemessage")) {
                leftMessages.add(new LeftMessage(node, q.attr("workgroupname"), q.attr("mobile"), q.attr("replytype"), q.text));
                System.out.println("[" + node + "] left a message for " + q.attr("workgroupname") + ": " + q.text);
                send(head + "</iq>");
            } else if (ns.equals(NS) && q.name.equals("faq")) {
                send(head + "<faq xmlns=\"" + NS + "\">" + faq(q.attr("sectionid")) + "</faq></iq>");
            } else {
                send("<iq type=\"error\" id=\"" + id + "\"><error type=\"cancel\"><service-unavailable"
                        + " xmlns=\"urn:ietf:params:xml:ns:xmpp-stanzas\"/></error></iq>");
            }
        }

        /** 没有 sectionid 时为分类列表, 否则为该分类下的问题和答案 */
        String faq(String sectionId) {
            StringBuilder b = new StringBuilder();
            for (JsonElement e : data.getAsJsonArray("faq")) {
                JsonObject section = e.getAsJsonObject();
                if (sectionId == null) {
                    b.append("<section id=\"").append(esc(str(section, "id"))).append("\" content=\"")
                            .append(esc(str(section, "content"))).append("\"/>");
                } else if (sectionId.equals(str(section, "id"))) {
                    for (JsonElement q : section.getAsJsonArray("entries")) {
                        b.append("<entry question=\"").append(esc(str(q.getAsJsonObject(), "question")))
                                .append("\" answer=\"").append(esc(str(q.getAsJsonObject(), "answer"))).append("\"/>");
                    }
                }
            }
            return b.toString();
        }

        void message(Node n) {
            String body = n.child("body").text;
            String to = n.attr("to") == null ? "" : n.attr("to");
            if (to.contains("@")) {
                workgroup = to.substring(0, to.indexOf('@'));
            }
            visitorMessages.add(new String[]{node, workgroup, body});
            if (human) {
                System.out.println("[" + node + "] " + body);
            } else {
                // 机器人: 内容是问题编号时给出答案, 否则给出提示
                String answer = str(data.getAsJsonObject("answers"), body.trim());
                sendChat(ROBOT, answer.isEmpty() ? robot("unknown") : answer);
            }
        }

        void sendChat(String agent, String text) {
            send("<message from=\"" + esc(workgroup + "@" + domain + "/" + agent) + "\" to=\"" + esc(jid)
                    + "\" type=\"chat\" id=\"m" + counter.incrementAndGet() + "\"><body>" + esc(text).replace("&#10;", "\n")
                    + "</body><agent>" + esc(agent) + "</agent><timestamp>" + System.currentTimeMillis()
                    + "</timestamp><type>text</type></message>");
        }
    }
}

/*
 * Accepts only packets already parsed into RobotQueryAnswerBymsgAli, so a listener paired with it
 * can cast without checking.
 */
package com.zaltetro.lib.xmpp.iq;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Packet;

public class RobotQueryAnswerBymsgAliPacketFilter implements PacketFilter{

	public boolean accept(Packet packet) {
        return packet instanceof RobotQueryAnswerBymsgAli;		
	}

}

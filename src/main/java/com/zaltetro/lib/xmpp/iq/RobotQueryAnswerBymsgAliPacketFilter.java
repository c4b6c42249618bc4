package com.zaltetro.lib.xmpp.iq;

import com.zaltetro.smack.filter.PacketFilter;
import com.zaltetro.smack.packet.Packet;

public class RobotQueryAnswerBymsgAliPacketFilter implements PacketFilter{

	public boolean accept(Packet packet) {
        return packet instanceof RobotQueryAnswerBymsgAli;		
	}

}

/*
 * Forwards each received robot answer to the rest of the app as an Android broadcast that carries
 * the parcelable answer under the robot key.
 */
package com.zaltetro.lib.xmpp.iq;

import android.content.Context;
import android.content.Intent;

import com.zaltetro.lib.utils.KFConstants;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

public class RobotQueryAnswerBymsgAliPacketListener implements PacketListener{

	private Context context;
	
	public RobotQueryAnswerBymsgAliPacketListener(Context context)
	{
		this.context = context;
	}
	
	public void processPacket(Packet packet) {
		// The cast relies on the paired filter letting only this type through; any other packet
		// would throw ClassCastException.
		RobotQueryAnswerBymsgAli robot = (RobotQueryAnswerBymsgAli) packet;

		// 收到答案
		
		//Send the response as a broadcast
		Intent intent = new Intent(KFConstants.ACTION_KEFU_ROBOT_QUERY_ANSWER_BYMSG_ALI_RESPONSE);
		intent.putExtra("robot", robot);
		context.sendBroadcast(intent);		
		
	}

}

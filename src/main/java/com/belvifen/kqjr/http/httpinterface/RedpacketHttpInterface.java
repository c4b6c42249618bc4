/*
 * Abstract endpoint for the red packet status path, typed to RedPacket from the bean package, with
 * keys for token, user id and status.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.RedPacket;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class RedpacketHttpInterface extends
		HttpInterface<RedPacket> {
	@Override
	public String getService_URI() {
		return "/openapi/redpacket/status";
	}

	public static final String Key_access_token = "access_token";
	public static final String key_userId = "userId";
	public static final String Key_status = "status";
	/**
	 * Ready-made values for Key_status, held as strings rather than numbers.
	 */
	public static final String Value_status_canuse = "1";
	public static final String Value_status_used = "9";

}

/*
 * Fixes the red packet canuse list path, typed to the valueobject RedPacket rather than the bean
 * one, with userId and productId keys.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.RedPacket;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class RedpacketListInterface extends
		HttpInterface<RedPacket> {
	@Override
	public String getService_URI() {
		return "/openapi/redpacket/canuse/list";
	}

	public static final String userId = "userId";
	public static final String productId = "productId";
}

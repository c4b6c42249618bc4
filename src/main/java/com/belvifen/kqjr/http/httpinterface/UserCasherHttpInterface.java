/*
 * Fixes the red packet use path for an abstract endpoint typed to NewBaseResultBody, with keys for
 * the user id and the user red packet id.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class UserCasherHttpInterface extends
		HttpInterface<NewBaseResultBody> {
	@Override
	public String getService_URI() {
		return "/api/redpacket/use";
	}

	public static final String userId = "userId";
	public static final String userRedPacketId = "userRedPacketId";

}

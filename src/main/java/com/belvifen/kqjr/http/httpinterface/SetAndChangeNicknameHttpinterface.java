/*
 * Abstract endpoint typed to BaseResultBody for the updateNickName path, with keys for the new
 * nick name and the user id.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class SetAndChangeNicknameHttpinterface extends
		HttpInterface<BaseResultBody> {
	@Override
	public String getService_URI() {
		return "/openapi/user/updateNickName";
	}

	public static final String nickName = "nickName";
	public static final String userId = "userId";

}

/*
 * Abstract endpoint typed to BaseResultBody that fixes the valid_code path and the phone and vcode
 * key names.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * 短信验证码校验接口
 * 
 */
public abstract class VCodeCheckHttpInterface extends
		HttpInterface<BaseResultBody> {
	@Override
	public String getService_URI() {
		return "/api/user/valid_code";
	}
	public static final String Key_phone = "phone";
	public static final String Key_vcode = "vcode";

}

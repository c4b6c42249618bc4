/*
 * Abstract endpoint typed to BaseResultBody for the userChangeCard path, with keys for token, user
 * id, card number, bank id, bank name, city id and files.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class UpdateBandCardHttpInterface extends
		HttpInterface<BaseResultBody> {

	@Override
	public String getService_URI() {
		return "/openapi/user/bank/userChangeCard";
	}

	public static final String Key_access_token = "access_token";
	public static final String Key_userId = "userId";
	public static final String Key_BankCard = "bankCard";
	public static final String Key_BankId = "bankId";
	public static final String Key_BankName = "bankName";
	public static final String Key_CityId = "cityId";
	public static final String Key_Files = "files";

	/**
	 * Overrides getProgressInfo with a fixed Chinese message about uploading images.
	 */
	@Override
	public String getProgressInfo() {
		return "正在上传图片";
	}
}

/*
 * Abstract avatar upload endpoint typed to UserHeadImage, with token, user id and file keys.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.UserHeadImage;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class UserUploadHeadImage extends
		HttpInterface<UserHeadImage> {

	@Override
	public String getService_URI() {
		return "/openapi/user/avatar";
	}

	// 添加参数时使用以下格式key
	public static final String Key_access_token = "access_token";
	public static final String key_userId = "userId";
	/**
	 * The file key is uploadfile, not file.
	 */
	public static final String key_file = "uploadfile";

	/**
	 * Fixed Chinese progress message about uploading the avatar.
	 */
	@Override
	public String getProgressInfo() {
		return "正在上传头像";
	}

}

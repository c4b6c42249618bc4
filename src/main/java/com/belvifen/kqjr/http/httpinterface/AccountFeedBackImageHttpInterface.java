/*
 * Describes the feedback upload endpoint, with a BaseResultBody result and the field names callers
 * put in the params.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class AccountFeedBackImageHttpInterface extends
        HttpInterface<BaseResultBody> {
    public static final String Key_access_token="access_token";
    public static String key_userId = "userId";
    public static String key_file = "uploadfile";
    public static String key_content = "content";

    @Override
    public String getService_URI() {
        // BaseRequestCallBack reads this path once in its constructor, so a file must be set
        // before the callback is built to get the image endpoint.
        if(getFileInput()==null){
            return "/openapi/user/opinion";
        }
        return "/openapi/user/image_opinion";
    }
}

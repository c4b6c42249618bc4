/*
 * Describes the bank card binding endpoint. Each constant's value is sent exactly as spelled as a
 * form field name, so real_name keeps its underscore while the rest are camelCase.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class BindBankCardHttpInterface extends HttpInterface<NewBaseResultBody> {
    public static final String userId = "userId";
    public static final String real_name = "real_name";
    public static final String mobile = "mobile";
    public static final String email = "email";
    public static final String idCard = "idCard";
    public static final String bankCard = "bankCard";
    public static final String parentBankId = "parentBankId";
    public static final String parentBankName = "parentBankName";
    public static final String cityId = "cityId";

    @Override
    public String getService_URI() {
        return "/openapi/user/bank";
    }
}

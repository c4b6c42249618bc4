/*
 * Describes the user's bank card list endpoint, keyed by a userId field.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.BankList;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class BankCardListHttpInterface extends HttpInterface<BankList> {
    public static final String userId="userId";

    @Override
    public String getService_URI() {
        return "/api/bank/user/list";
    }
}

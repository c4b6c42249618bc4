/*
 * Describes the pool deposit endpoint, which takes userId and amount fields and returns a
 * NewBaseResultBody.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class InHttpInterface extends HttpInterface<NewBaseResultBody> {
    public static final String userId="userId";
    public static final String amount="amount";
    @Override
    public String getService_URI() {
        return "/openapi/pool/in";
    }
}

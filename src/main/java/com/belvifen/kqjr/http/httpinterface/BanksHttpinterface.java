/*
 * Describes the bank lookup endpoint for a given city, keyed by a cityId field.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.Banks;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class BanksHttpinterface extends
        HttpInterface<Banks> {
    public static final String cityId="cityId";
    @Override
    public String getService_URI() {
        return "/api/thirdpay/fuiou/city_bank/bank";
    }
}

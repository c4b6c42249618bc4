/*
 * Describes the city list endpoint for a province, keyed by a provinceCode field.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.Citys;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class CitysHttpinterface extends HttpInterface<Citys> {
    public static final String provinceCode = "provinceCode";

    @Override
    public String getService_URI() {
        return "/api/thirdpay/fuiou/city/citys";
    }
}

/*
 * Abstract endpoint typed to Provinces that only fixes the fuiou provinces path and declares no
 * key constants.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.Provinces;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class ProvincesHttpinterface extends
		HttpInterface<Provinces> {
	@Override
	public String getService_URI() {
		return "/api/thirdpay/fuiou/city/provinces";
	}

}

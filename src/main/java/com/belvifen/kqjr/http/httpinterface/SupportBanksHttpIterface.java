/*
 * Abstract bank list endpoint typed to SupportBanks; it sets only the path and declares no keys.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.SupportBanks;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class SupportBanksHttpIterface extends
		HttpInterface<SupportBanks> {
	@Override
	public String getService_URI() {
		return "/api/bank/list";
	}

}

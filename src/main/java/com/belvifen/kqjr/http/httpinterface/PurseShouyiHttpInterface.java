/*
 * Abstract endpoint for the user income pool path, typed to PurseShouyi, with a single key naming
 * the user id.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.PurseShouyi;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class PurseShouyiHttpInterface extends
		HttpInterface<PurseShouyi> {
	@Override
	public String getService_URI() {
		return "/openapi/user/income/pool";
	}

	public static final String userId = "userId";

}

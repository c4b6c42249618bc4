/*
 * Abstract endpoint typed to SystemSetting for the common sysparam path, with no key constants.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.SystemSetting;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class SystemSettingHttpInterface extends
		HttpInterface<SystemSetting> {
	@Override
	public String getService_URI() {
		return "/api/sysparam/common";
	}

}

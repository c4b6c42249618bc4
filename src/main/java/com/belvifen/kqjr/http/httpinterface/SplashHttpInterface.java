/*
 * Abstract endpoint typed to Splash that fixes the init images path and declares no keys.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Splash;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class SplashHttpInterface extends
		HttpInterface<Splash> {

	@Override
	public String getService_URI() {
		return "/api/image/init_images";
	}

}

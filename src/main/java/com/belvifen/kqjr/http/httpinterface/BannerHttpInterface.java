/*
 * Describes the banner image endpoint, which takes no declared field names.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.Banner;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class BannerHttpInterface extends HttpInterface<Banner> {

    @Override
    public String getService_URI() {
        return "/api/image/fund";
    }
}

/*
 * Describes the activity image list endpoint and pulls the ActiviesImageVO items out of the
 * ActivityCenter result.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.ActivityCenter;
import com.belvifen.kqjr.bean.valueobject.ActiviesImageVO;
import com.belvifen.kqjr.http.HttpListResultInterface;

import java.util.List;

public abstract class ActivityCenterHttpInterface extends HttpListResultInterface<ActivityCenter, ActiviesImageVO> {

    @Override
    public final List<ActiviesImageVO> onGetListItem(ActivityCenter result) {
        return result.getActiviesImageVOs();
    }

    @Override
    public String getService_URI() {
        return "/api/image/activies_images";
    }
}

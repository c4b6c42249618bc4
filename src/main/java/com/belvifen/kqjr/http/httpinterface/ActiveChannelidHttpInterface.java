/*
 * Describes the channel activation endpoint, which takes a channelUuid field and returns a
 * NewBaseResultBody.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class ActiveChannelidHttpInterface extends
        HttpInterface<NewBaseResultBody> {
    public static final String channelUuid = "channelUuid";
    @Override
    public String getService_URI() {
        return "/api/channel/activate";
    }
}

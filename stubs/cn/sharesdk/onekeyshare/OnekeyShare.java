/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk onekeyshare, not served by any registry): a plain
 * stand-in that shares nothing. It collects the fields of a share, and show() records them as the
 * last share, which getLastShared() returns (field name -> value; "hiddenPlatforms" is a List).
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnekeyShare {
    private static Map<String, Object> lastShared;

    private final Map<String, Object> fields = new HashMap<>();
    private final List<String> hiddenPlatforms = new ArrayList<>();

    public void disableSSOWhenAuthorize() {
        fields.put("disableSSO", true);
    }

    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        fields.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        fields.put("text", text);
    }

    public void setImagePath(String imagePath) {
        fields.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        fields.put("url", url);
    }

    public void setComment(String comment) {
        fields.put("comment", comment);
    }

    public void setSite(String site) {
        fields.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        fields.put("siteUrl", siteUrl);
    }

    public void addHiddenPlatform(String platform) {
        hiddenPlatforms.add(platform);
    }

    public void show(Context context) {
        Map<String, Object> shared = new HashMap<>(fields);
        shared.put("hiddenPlatforms", Collections.unmodifiableList(new ArrayList<>(hiddenPlatforms)));
        lastShared = Collections.unmodifiableMap(shared);
    }

    /** The fields of the last show(), or null if nothing was shared yet. */
    public static Map<String, Object> getLastShared() {
        return lastShared;
    }
}

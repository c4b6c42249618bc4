/*
 * Builds absolute URLs for the server's H5 pages by putting Config.getServer() in front of fixed
 * paths. The server is read again on each call, so a changed server setting shows up in the next
 * URL.
 */
package com.belvifen.kqjr.http;

import com.belvifen.kqjr.config.Config;

/**
 * H5 页面地址
 */
public class H5Address {

    /** 平台介绍 */
    public static String getIntroduce() {
        return Config.getServer() + "/api/h5/about/introduce";
    }

    /** 集团简介 */
    public static String getFoundteam() {
        return Config.getServer() + "/api/h5/about/foundteam";
    }

    /** 品质公司 */
    public static String getQuality() {
        return Config.getServer() + "/api/h5/about/quality";
    }

    /** 安全保证 */
    public static String getInsurance() {
        return Config.getServer() + "/api/h5/about/insurance";
    }

    /** 红包详情 */
    public static String getRedpacketdetails(String redPacketId) {
        // The id is appended without URL encoding; a null id yields the literal text null.
        return Config.getServer() + "/api/h5/redpacket/details?redPacketId=" + redPacketId;
    }
}

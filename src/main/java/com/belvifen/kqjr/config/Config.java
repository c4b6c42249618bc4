/*
 * Gathers static settings: a log flag, storage paths under external storage and server addresses
 * read from system properties, with onServer moving a fixed URL onto the configured server.
 */
package com.belvifen.kqjr.config;

import android.content.Context;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;

import java.io.File;

/**
 * 应用配置: 日志开关, 本地目录, 服务器地址.
 */
public class Config {

    public static boolean enableLog = true;

    /** 应用在外部存储上的根目录 */
    public static String RootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/kqjr";
    /** 下载目录 */
    public static String DownLoadPath = RootPath + "/download";
    /** 图片缓存目录 */
    public static String FrescoImagePath = RootPath + "/images";

    /** 服务器设置: 系统属性 kqjr.server (scheme://host[:port]), 默认为代码原来的地址 */
    public static final String SERVER_PROPERTY = "kqjr.server";
    private static final String DEFAULT_SERVER = "https://api.example";

    public static String getServer() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    /**
     * 代码里写死的地址改用服务器设置的 scheme 和 host, 路径和参数保持不变.
     */
    public static String onServer(String url) {
        // Keeps everything from the first slash after any scheme: with no "://" the search starts
        // at 0, so input "h/a?b=1" yields server + "/a?b=1", and input with no such slash yields
        // the server alone.
        int host = url.indexOf("://");
        int path = url.indexOf('/', host < 0 ? 0 : host + 3);
        return getServer() + (path < 0 ? "" : url.substring(path));
    }

    /** 客服聊天服务器设置: 系统属性 kqjr.chat.host (默认为 API 服务器的 host) 和 kqjr.chat.port (默认 5222) */
    public static String getChatHost() {
        // The default is computed first, so a kqjr.server value URI.create rejects throws
        // IllegalArgumentException even when kqjr.chat.host is set.
        return System.getProperty("kqjr.chat.host", java.net.URI.create(getServer()).getHost());
    }

    public static int getChatPort() {
        // Integer.getInteger returns 5222 when the property is absent or not a valid integer.
        return Integer.getInteger("kqjr.chat.port", 5222);
    }

    /** 升级安装包的下载位置 */
    public static String getDownLoadPath() {
        return DownLoadPath + "/update.apk";
    }

    public static DiskCacheConfig getDiskCacheConfig(Context context) {
        return DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(new File(FrescoImagePath))
                .setBaseDirectoryName("fresco")
                .build();
    }
}

/*
 * Stores string values as files in one cache directory, one file per key, each holding an expiry
 * time on its first line and the value after it. get hands out one shared instance per directory
 * path, so every caller's reads, writes and clear lock the same object. put builds the expiry and
 * calls write; getAsString reads the file, checks the expiry and deletes the file once it has
 * passed; getAsJSONObject parses that string.
 */
package com.android.baselibrary.cache;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Description: 文件缓存。每个key存为缓存目录下的一个文件，可设置保存时间（秒），过期后读取返回null并删除文件</p>
 * <p>文件内容：第一行是过期时刻（毫秒，-1表示永不过期），其后是值</p>
 */
public class ACache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final long NO_EXPIRY = -1;
    /**
     * Keyed by absolute directory path and guarded by synchronizing on the map itself.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        // Every Context of the same app gives the same cache directory, and so the same instance.
        File dir = new File(context.getCacheDir(), "ACache");
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * 保存，不过期
     */
    public void put(String key, String value) {
        write(key, NO_EXPIRY, value);
    }

    /**
     * 保存，saveTime秒后过期
     */
    public void put(String key, String value, int saveTime) {
        // The 1000L makes the multiplication long, so large saveTime values do not overflow int;
        // for example, saveTime 60 at time T stores T + 60000.
        write(key, System.currentTimeMillis() + saveTime * 1000L, value);
    }

    /**
     * 读取，不存在或已过期时返回null
     */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        String content;
        try {
            content = read(file);
        } catch (IOException e) {
            return null;
        }
        // Only the first newline ends the header, so a value with its own newlines comes back
        // intact: the content "-1\na\nb" yields "a\nb".
        int lineEnd = content.indexOf('\n');
        // A file with no newline is treated as absent.
        if (lineEnd < 0) {
            return null;
        }
        long expiry = Long.parseLong(content.substring(0, lineEnd));
        // A value expires strictly after the stored moment, and -1 skips the check.
        if (expiry != NO_EXPIRY && System.currentTimeMillis() > expiry) {
            file.delete();
            return null;
        }
        return content.substring(lineEnd + 1);
    }

    /**
     * 读取并转为JSONObject，不存在、已过期或不是JSON时返回null
     */
    public JSONObject getAsJSONObject(String key) {
        String value = getAsString(key);
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 删除全部缓存
     */
    public synchronized void clear() {
        // listFiles returns null when the directory does not exist yet, for example before the
        // first write; the directory itself is kept.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private synchronized void write(String key, long expiry, String value) {
        // The directory may not exist on the first write, and mkdirs does nothing if it already
        // exists.
        cacheDir.mkdirs();
        FileOutputStream out = null;
        try {
            // Opening the stream truncates any earlier file for this key, so a put replaces both
            // the old value and the old expiry.
            out = new FileOutputStream(fileOf(key));
            out.write((expiry + "\n" + value).getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private static String read(File file) throws IOException {
        // The array is sized from the file length; the loop is needed because read may return
        // fewer bytes than asked, and it stops early if the stream ends.
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        } finally {
            in.close();
        }
        return new String(data, UTF_8);
    }

    /**
     * 文件名为key的UTF-8字节的十六进制，不同的key对应不同的文件
     */
    private File fileOf(String key) {
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(UTF_8)) {
            // Each byte becomes two hex digits: the key "ab" (bytes 0x61 0x62) becomes the file
            // name 6162.
            name.append(String.format("%02x", b & 0xff));
        }
        return new File(cacheDir, name.toString());
    }
}

/*
 * Stand-in for the chat SDK's ImageLoader (com.zaltetro.imageloader, not served by any registry):
 * downloads an image over HTTP with OkHttp into a file cache in the app's cache dir (one file per
 * url) and shows it in an ImageView on the main thread. A view shows the image of the url it was last
 * given. Every caller passes false as the third argument; the stand-in has no other mode.
 */
package com.zaltetro.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageLoader {
    private static ImageLoader instance;

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ImageView, String> wanted = new WeakHashMap<>();

    private ImageLoader(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "imageloader");
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /** The cache file of url; it exists once the image has been downloaded. */
    public File getImageFile(String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : md5) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheDir, name.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void displayImage(final String url, final ImageView imageView, boolean option) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        wanted.put(imageView, url);
        final File file = getImageFile(url);
        if (file.exists()) {
            show(file, url, imageView);
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful() && save(response.body().byteStream(), file)) {
                        show(file, url, imageView);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private boolean save(InputStream in, File file) throws IOException {
        cacheDir.mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        FileOutputStream out = new FileOutputStream(tmp);
        try {
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            out.close();
        }
        return tmp.renameTo(file);
    }

    private void show(File file, final String url, final ImageView imageView) {
        final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (url.equals(wanted.get(imageView))) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }
}

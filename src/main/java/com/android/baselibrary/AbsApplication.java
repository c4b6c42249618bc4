/*
 * Sets up the app's shared networking and image loading once, when the process starts. onCreate
 * builds one OkHttp client from initOkhttpBuilder through initOkHttp and hands it to OkHttpUtils.
 * It then reuses that same client for Fresco's image pipeline and finally initialises xUtils.
 * Subclasses can override the builder or getDiskCacheConfig to change timeouts, interceptors or
 * the disk cache.
 */
package com.android.baselibrary;

import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;

import com.android.baselibrary.config.Config;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.xutils.x;

public class AbsApplication extends MultiDexApplication {

    OkHttpClient okHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before the Fresco config below, because the pipeline builder reads the
        // okHttpClient field that initOkHttp fills.
        OkHttpUtils.initClient(initOkHttp(initOkhttpBuilder()));
        DiskCacheConfig diskCacheConfig = getDiskCacheConfig();
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                .newBuilder(this, okHttpClient)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setMainDiskCacheConfig(diskCacheConfig)
                .build();
        Fresco.initialize(this, config);
        x.Ext.init(this);
    }

    public OkHttpClient.Builder initOkhttpBuilder() {
        return new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor(null))
                .connectTimeout(Config.OkHttpTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(Config.OkHttpTimeOut, TimeUnit.MILLISECONDS)
                .followRedirects(true)
                .followSslRedirects(true);
    }

    /**
     * The base class supplies no disk cache config; subclasses override this to provide one.
     */
    public DiskCacheConfig getDiskCacheConfig() {
        return null;
    }

    /**
     * 初始化okhttp3，仅在首次调用时创建client
     */
    public OkHttpClient initOkHttp(OkHttpClient.Builder builder) {
        // Only the first call builds a client; later calls ignore their builder argument and
        // return the cached client.
        if (okHttpClient == null) {
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }


    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }


}

/*
 * Static helpers that exercise parts of the app by hand and report through Toast messages or Log
 * lines: an HTTP login post, a file download, a comparison of cache and SharedPreferences write
 * timings, an AES self-test, a Base64 decode, and a reflection dump of a bean's getters. Each
 * method runs on its own. They share only the TAG and URL constants, and no call order is
 * required.
 */
package test;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.AssetsReport;
import com.belvifen.kqjr.bean.Login;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;
import com.belvifen.kqjr.http.HttpInterface;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.basecallback.BaseDownLoadCallBack;
import com.belvifen.kqjr.utils.CacheUtil;
import com.belvifen.kqjr.utils.ServiceAESUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Test {
    public final static String TAG = Test.class.getSimpleName();
    public static final String Test_image_url = "https://images.example/banner.jpg";
    public static final String Test_download = "https://files.example/loopview-1.4.5.jar?raw=true";

    public static void isDebugVersionClearData(Context context) {
    }

    /**
     * Posts the phone and password parameters through HttpUtil. The callback receives the parsed
     * Login and the raw result body, and shows the user id followed by the body serialized with
     * fastjson.
     */
    public static void test_http(final BaseActivity activity) {
        HttpParam httpParam = new HttpParam();
        httpParam.put("phone", "13000000000");
        httpParam.put("password", "PASSWORD_PLACEHOLDER");
        HttpUtil.post(activity, httpParam, new HttpInterface<Login>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(activity, "exception:" + e.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody message, Login response, int id) {
                Toast.makeText(activity, response.getUserId() + "\n" + JSON.toJSONString(message), Toast.LENGTH_SHORT).show();
            }

            // The endpoint path is supplied by this callback rather than by the arguments of post.
            @Override
            public String getService_URI() {
                return "/api/user/check";
            }
        });
    }

    public static void test_downLoad(final BaseActivity activity) {
        // Downloads Test_download. The callback is built with a target directory and the file name
        // "a.jar", and onResponse is handed the resulting File.
        HttpUtil.postDownLoad(activity, Test_download, new BaseDownLoadCallBack(activity, "/sdcard/", "a.jar") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(activity, "exception:" + e.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File response, int id) {
                Toast.makeText(activity, "下载成功：" + response.getPath(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Writes 20000 values under one key through CacheUtil, each overwriting the previous one, then
     * logs the elapsed time and write rates.
     */
    public static void test_saveCacheTime(Context activity) {
        long start = System.currentTimeMillis();
        Log.e(TAG, "开始写入计时");
        long count = 20000;
        for (int i = 0; i < count; i++) {
            // getInstance is called inside the loop, so the cost of that lookup is included in the
            // timing.
            CacheUtil.getInstance(activity).put("key", "value" + i);
        }
        long end = System.currentTimeMillis();
        // The elapsed time is truncated to whole seconds: 2500 ms gives em = 2, so the logged rate
        // is 20000 / 2 = 10000 per second.
        long em = (end - start) / 1000;
        Log.e(TAG, "Acache写入" + count + "个" + "耗时:" + em + " 平均写入速度:" + ((float) count / em) + "个/秒" + " 平均写入速度:" + ((float) count / (1000 * em)) + "个/毫秒");

    }

    /**
     * Runs the same measurement with only 500 writes, each made through a new editor.
     */
    public static void test_saveSharedPrefenceCacheTime(Context activity) {
        SharedPreferences sh = activity.getSharedPreferences("test", Context.MODE_PRIVATE);
        long start = System.currentTimeMillis();
        Log.e(TAG, "SharedPrefence 开始写入计时");
        long count = 500;
        for (int i = 0; i < count; i++) {
            // commit() writes synchronously before returning, so every iteration pays for a full
            // save.
            sh.edit().putString("key", "value" + i).commit();
        }
        long end = System.currentTimeMillis();
        long em = (end - start) / 1000;
        Log.e(TAG, "SharedPrefence写入" + count + "个" + "耗时:" + em + " 平均写入SharedPrefence速度:" + ((float) count / em) + "个/秒" + " 平均写入SharedPrefence速度:" + ((float) count / (1000 * em)) + "个/毫秒");

    }


    /**
     * Runs the ServiceAESUtils self-test and prints the stack trace of any exception.
     */
    public static void test_aes() {
        try {
            ServiceAESUtils.test();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void test_base64() {
        try {
            // Decodes a fixed Base64 literal as UTF-8 and logs the result under the tag "ds". Any
            // exception is swallowed without output.
            byte[] b1 = "MTIzNDU2".getBytes("utf-8");
            String ds = new String(Base64.decode(b1, Base64.DEFAULT), "utf-8");
            Log.i("ds", ds);
        } catch (Exception e) {
        }
    }

    /**
     * Builds an AssetsReport with a code, a message and an empty order list, then dumps its
     * properties through getProperty.
     */
    public static void test_getList() {
        AssetsReport assetsReport = new AssetsReport();
        assetsReport.setCode("1");
        assetsReport.setMsg("error");
        assetsReport.setOrderFormVOs(new ArrayList<OrderFormVO>());
        try {
            getProperty(assetsReport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getDeclaredFields returns only fields declared on the object's own class, not inherited
     * ones. Each field name is passed to invokeMethod, and the name, the returned value and the
     * field type are logged tab-separated.
     */
    public static void getProperty(Object object) throws Exception {
        Class c = object.getClass();// 获取类类型
        Field[] field = c.getDeclaredFields();// 获取属性集合
        Object value;
        for (Field f : field) {
            value = invokeMethod(object, f.getName(), null);
            Log.i(TAG, f.getName() + "\t" + value + "\t" + f.getType());
        }
    }

    /**
     * Capitalizes the first letter of the field name, so "code" becomes "getCode", and looks it up
     * with getMethod, which finds only public methods, including inherited ones. The getter is
     * invoked with no arguments, and args is ignored.
     */
    private static Object invokeMethod(Object owner, String methodName,
                                       Object[] args) throws Exception {
        Class ownerClass = owner.getClass();
        methodName = methodName.substring(0, 1).toUpperCase()
                + methodName.substring(1);
        Method method = null;
        try {
            method = ownerClass.getMethod("get" + methodName);
        } catch (SecurityException e) {

        } catch (NoSuchMethodException e) {
            // A missing getter yields this message string instead of an exception, and getProperty
            // logs it as the value.
            return " can't find 'get" + methodName + "' method";
        }

        return method.invoke(owner);
    }
}

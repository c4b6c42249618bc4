/*
 * Robolectric tests of the bind-card forms against a stub API server: filling the fields, picking
 * province, city and bank in wheel-picker dialogs, and the checks that refuse a form before or
 * after it reaches the server. pick and pickCity drive the WheelPickerDialog found by its tag;
 * pickCity also slows the city request on the shared OkHttp client and puts that client back
 * before returning. ChangeCardTest reuses both pickers.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.PurseTest.await;
import static com.belvifen.kqjr.activity.PurseTest.quiet;
import static com.belvifen.kqjr.activity.PurseTest.start;
import static com.belvifen.kqjr.activity.PurseTest.text;
import static com.belvifen.kqjr.activity.PurseTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.fastjson.JSONObject;
import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.widget.dialog.WheelPickerDialog;
import com.symenix.xinrencaifu.R;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import stubserver.ApiServer;

/** Binding a card (real name, ID, province, city, bank) and the form checks before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class BindCardTest {
    /**
     * One server per test instance, stopped after each test.
     */
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    /** Taps the view that opens a picker, picks row position in it and taps outside it to close it. */
    static void pick(Activity activity, int opener, int position) {
        activity.findViewById(opener).performClick();
        // The activity must be a support FragmentActivity; any other activity fails the cast.
        FragmentManager fm = ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager();
        // The dialog fragment is added and given its view only after pending requests finish, so
        // both are awaited before its wheel is touched.
        await(() -> quiet() && fm.findFragmentByTag(WheelPickerDialog.TAG) != null
                && ((WheelPickerDialog) fm.findFragmentByTag(WheelPickerDialog.TAG)).getView() != null);
        View dialog = ((WheelPickerDialog) fm.findFragmentByTag(WheelPickerDialog.TAG)).getView();
        ((WheelPicker) dialog.findViewById(R.id.wheelPicker)).setSelectedItemPosition(position);
        // Tapping the background closes the picker; the row selected at that moment is what the
        // form field then shows.
        dialog.findViewById(R.id.layout_background).performClick();
        // Runs the dismissal and the field update on the main looper so the caller can read the
        // field right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the city field while the city reply takes a second to come and picks row position in the
     * picker the moment its view is made.
     */
    static void pickCity(Activity activity, int opener, int position) {
        // The original client is kept so it can be restored; OkHttpUtils holds one client for the
        // whole process.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/city/citys")) {
                try {
                    // Holds back only the city request by one second of real time; an interrupt
                    // becomes an IOException, the only checked exception an interceptor may throw.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            // Every other request passes through unchanged.
            return chain.proceed(chain.request());
        }).build());
        FragmentManager fm = ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager();
        // The position is set inside onFragmentViewCreated, the moment the picker's view exists,
        // before the city reply can fill the wheel.
        FragmentManager.FragmentLifecycleCallbacks select = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager m, Fragment f, View v, Bundle saved) {
                if (f instanceof WheelPickerDialog) {
                    ((WheelPicker) v.findViewById(R.id.wheelPicker)).setSelectedItemPosition(position);
                }
            }
        };
        // false limits the callback to fragments of this manager, not their child fragments.
        fm.registerFragmentLifecycleCallbacks(select, false);
        activity.findViewById(opener).performClick();
        // Moves the main looper's clock 600 ms while the city request is still held back by the
        // sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        await(() -> quiet() && fm.findFragmentByTag(WheelPickerDialog.TAG) != null
                && ((WheelPickerDialog) fm.findFragmentByTag(WheelPickerDialog.TAG)).getView() != null);
        // The callback and the slowed client are removed before the picker is closed, so later
        // pickers and later requests, in this test or another, are not affected.
        fm.unregisterFragmentLifecycleCallbacks(select);
        OkHttpUtils.initClient(client);
        ((WheelPickerDialog) fm.findFragmentByTag(WheelPickerDialog.TAG)).getView().findViewById(R.id.layout_background).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types only the four text fields; province, city and bank are chosen separately with pick and
     * pickCity.
     */
    static void fill(Activity activity, String name, String id, String card, String phone) {
        type(activity, R.id.name, name);
        type(activity, R.id.idnumeber, id);
        type(activity, R.id.cardnumber, card);
        type(activity, R.id.phonenumber, phone);
    }

    @Test
    public void bindingACardAttestsTheUser() {
        Table_user user = Servers.logIn(api, "13800005001");
        BindCardActivity bind = start(BindCardActivity.class, new Intent());
        await(() -> quiet() && bind.findViewById(R.id.tijiao) != null);
        // Opening the screen at once starts a notice web page; its url extra is checked here and
        // that start is consumed.
        assertTrue(shadowOf(bind).getNextStartedActivity().getStringExtra("url").endsWith("/notice/h5.html"));
        fill(bind, "张小明", "440304198512120031", "6225880112345678", "13800005001");
        // With the stub server's lists, province row 1 is 广东省, city row 1 is 深圳市 and bank row 4 is
        // 招商银行.
        pick(bind, R.id.province, 1);
        assertEquals("广东省", text(bind, R.id.province));
        pickCity(bind, R.id.city, 1);
        assertEquals("深圳市", text(bind, R.id.city));
        pick(bind, R.id.bankname, 4);
        assertEquals("招商银行", text(bind, R.id.bankname));
        bind.findViewById(R.id.tijiao).performClick();
        // The submit answer arrives asynchronously, and the screen finishes only after it.
        await(bind::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // After binding, the server marks the user attested, and the card record's openBankName
        // joins the city and the bank name, 深圳市 + 招商银行.
        JSONObject property = Servers.post(api, "/openapi/user/property/v2", "userId", user.getUserId());
        assertEquals(1, property.getJSONObject("userVO").getIntValue("attestation"));
        JSONObject card = Servers.post(api, "/api/bank/user/list", "userId", user.getUserId())
                .getJSONArray("userBankVOs").getJSONObject(0);
        assertEquals("深圳市招商银行", card.getString("openBankName"));
        assertEquals("0308", card.getString("bankCode"));
    }

    @Test
    public void recreatedScreenKeepsOneForm() {
        Servers.logIn(api, "13800005003");
        ActivityController<BindCardActivity> controller = Robolectric.buildActivity(BindCardActivity.class).setup();
        // If the recreated screen added its form again, layout_content would hold two children
        // instead of one.
        controller.recreate();
        await(PurseTest::quiet);
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.layout_content)).getChildCount());
    }

    @Test
    public void formChecksNameIdAndPhoneBeforeSending() {
        Servers.logIn(api, "13800005002");
        BindCardActivity bind = start(BindCardActivity.class, new Intent());
        await(PurseTest::quiet);
        // A digit in the name raises a toast and empties the field at once.
        type(bind, R.id.name, "张3");
        assertTrue(ShadowToast.showedToast("姓名不能包含数字或者英文字母,请重新输入!"));
        assertEquals("", text(bind, R.id.name));
        // An empty form gives two toasts, the empty-fields one and then 提交失败 as the latest.
        bind.findViewById(R.id.tijiao).performClick();
        assertTrue(ShadowToast.showedToast("以上内容均不能为空,请检查后认真填写"));
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        // This ID differs from the accepted one only in its last digit (…0032 against …0031), and
        // is refused.
        fill(bind, "张小明", "440304198512120032", "6225880112345678", "13800005002");
        bind.findViewById(R.id.tijiao).performClick();
        assertTrue(ShadowToast.showedToast("您填写的身份证号码不符合规范,请检查后重新填写"));
        // A phone number starting with 12 is refused.
        fill(bind, "张小明", "440304198512120031", "6225880112345678", "12800005002");
        bind.findViewById(R.id.tijiao).performClick();
        assertTrue(ShadowToast.showedToast("您填写的手机号码不符合规范,请检查后重新填写"));
        // An eight-digit card number passes the local checks and is refused by the server's reply,
        // hence the wait for the toast.
        fill(bind, "张小明", "440304198512120031", "62258801", "13800005002");
        bind.findViewById(R.id.tijiao).performClick();
        await(() -> "银行卡号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        IdentifyAndBindBankCardActivity identify = start(IdentifyAndBindBankCardActivity.class, new Intent());
        // The province list comes from the server; its three entries are awaited before
        // submitting.
        await(() -> identify.data.size() == 3);
        assertEquals(Arrays.asList("北京市", "广东省", "浙江省"), identify.data);
        // A baseline, so only the toasts of this screen's submits are counted.
        int toasts = ShadowToast.shownToastCount();
        identify.findViewById(R.id.tijiao).performClick();
        assertTrue(ShadowToast.showedToast("以上内容均不能为空,请检查后认真填写!"));
        fill(identify, "张小明", "440304198512120032", "6225880112345678", "13800005002");
        identify.findViewById(R.id.tijiao).performClick();
        assertTrue(ShadowToast.showedToast("您填写的身份证号码不符合规范,请检查后重新填写!!"));
        fill(identify, "张小明", "440304198512120031", "6225880112345678", "12800005002");
        identify.findViewById(R.id.tijiao).performClick();
        assertTrue(ShadowToast.showedToast("您填写的手机号码不符合规范,请检查后重新填写!!"));
        // Three refused submits add exactly six toasts.
        assertEquals(toasts + 6, ShadowToast.shownToastCount());
        fill(identify, "张小明", "440304198512120031", "6225880112345678", "13800005002");
        identify.findViewById(R.id.tijiao).performClick();
        // A valid form adds no toast when submitted.
        assertEquals(toasts + 6, ShadowToast.shownToastCount());
    }
}

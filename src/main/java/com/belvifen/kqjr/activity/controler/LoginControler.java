/*
 * Logs a user in with two chained requests: an account login by phone and password, then, on
 * success code 1, an OAuth password-grant token request. Between the two steps the phone, user id
 * and access token are saved locally. A successful token response stores the token, broadcasts
 * UserLoginedEvent on EventBus and calls the optional LoginOKInterface.
 */
package com.belvifen.kqjr.activity.controler;

import android.content.Context;
import android.widget.Toast;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.Login;
import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Token;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.NeedExitUserEvent;
import com.belvifen.kqjr.event.UserLoginedEvent;
import com.belvifen.kqjr.http.AuthenticatorListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountLoginHttpInterface;
import com.belvifen.kqjr.http.httpinterface.OAuthTokenHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LoginControler {

    /**
     * Taken from the constructor's activity and used for the toasts shown for codes 400 and 9004.
     */
    private Context context;

    public LoginControler(BaseActivity baseActivity) {
        this.context = baseActivity;
    }

    public void requestLogin(final BaseActivity activity, String phone, String passWord, final LoginOKInterface loginOK) {
        // Kept final so the callback can read phone and password back out of the same parameters.
        final HttpParam builder = new HttpParam();
        builder.put("phone", phone);
        builder.put("password", passWord);
        AccountLoginHttpInterface httpInterface = new AccountLoginHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any network failure of the login step asks listeners to exit the current user.
                EventBus.getDefault().post(new NeedExitUserEvent());
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Login result, int id) {
                // The numeric code is compared as text; codes other than 9001, 1, 400 and 9004
                // produce no feedback.
                String code = baseResult.getCode() + "";
                if (code.equals("9001")) {
                    toastInfo(activity, builder.get("phone") + "");
                } else if (code.equals("1")) {
                    // The user row is saved before the token request, so it exists even if the
                    // token step fails.
                    saveDB(builder.get("phone") + "", result.getUserId(), result.getToken());
                    requestToken(activity, builder.get("phone"), builder.get("password"), loginOK);
                } else if (code.equals("400")) {
                    Toast.makeText(context, "账号或密码输入错误,请重新输入!", Toast.LENGTH_LONG).show();
                } else if (code.equals("9004")) {
                    Toast.makeText(context, baseResult.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        };
        HttpUtil.post(activity, builder, httpInterface);
    }

    private void requestToken(final BaseActivity activity, String phone, String password, final LoginOKInterface loginOKInterface) {
        // Password grant: the phone number is sent as the username alongside the client
        // credentials.
        HttpParam param = new HttpParam()
                .put("client_id", "YOUR_CLIENT_ID")
                .put("client_secret", "YOUR_CLIENT_SECRET")
                .put("grant_type", "password")
                .put("password", password)
                .put("username", phone);
        HttpUtil.post(activity, param, new OAuthTokenHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A 400 reply is recognised only by this exact exception message; any other error
                // shows its own message.
                if ("request failed , reponse's code is : 400".equals(e.getMessage())) {
                    Toast.makeText(activity, "账号或者密码输入错误", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OAuthToken result, int id) {
                AuthenticatorListener.updateOAuthToken(result);
                EventBus.getDefault().post(new UserLoginedEvent());
                // The listener is optional; when it is null, the event post is the only
                // notification.
                if (loginOKInterface != null)
                    loginOKInterface.loginOk();
            }
        });
    }

    private void saveDB(String phone, String userKey, Token token) {
        Table_user table_user = new Table_user();
        table_user.setPhone(phone);
        table_user.setUserId(userKey);
        // With no token, the row is saved without an access token.
        if (token != null)
            table_user.setAccess_token(token.getAccess_token());
        UserUtil.SaveAndUpdateUser(table_user);
    }

    public interface LoginOKInterface {
        void loginOk();
    }

    /**
     * Shows the need_register text; any failure to show it is printed and ignored.
     */
    private void toastInfo(Context context, String phone) {
        try {
            Toast.makeText(context, context.getResources().getString(R.string.need_register), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

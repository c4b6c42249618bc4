/*
 * Invitation screen that loads a static page into a WebView, then builds a personal invite link
 * and shares it through OnekeyShare. The link comes from two chained requests. requestErweima
 * fetches the system settings and picks the InvateUserRegisterURL template, then triggers
 * requestMyAssetsApi to fetch the user's uuid. iniView then puts that uuid into the {invateCode}
 * placeholder to form content. Content stays unset until both responses arrive, and until then
 * the share button only says so. The title bar's right button opens the invite record list.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.SystemSetting;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.SystemSettingHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InviteActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.webView)
    WebView webView;
    private String webviewurl;
    private String uuid;
    private String content;
    private String url;
    /**
     * Filled from the settings response, and searched only for the invite-link template.
     */
    List<SystemSetting.SysParamVOsBean> sysParamVOs = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        initWeb();
        initListener();
        requestErweima();
    }

    private void initWeb() {
        webView.setWebViewClient(new WebViewClient(){
            // Returning false lets the WebView load every clicked link itself instead of handing
            // it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //允许执行对应的js和或其他的插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // This later call overrides the earlier true setting, so overview mode ends up off.
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDomStorageEnabled(true);
        // The page is always fetched from the network, never from the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webviewurl = Config.onServer("http://api-static.example/invite/index.html");
        if (webviewurl != null) {
            webView.loadUrl(webviewurl);
        }
    }

    private void requestMyAssetsApi() {
        HttpParam map = new HttpParam();
        // Without a logged-in user, the request is sent with no user id or token.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // Only a non-null result builds the link. Errors are ignored, and content stays
                // unset.
                if (result != null) {
                    uuid = result.getUserVO().getUuid();
                    iniView();
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    //获取邀请注册链接
    private void requestErweima() {
        SystemSettingHttpInterface systemSettingHttpInterface = new SystemSettingHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(BaseResultBody baseResult, SystemSetting result, int id) {
                sysParamVOs =  result.getSysParamVOs();
                for(int i=0;i<sysParamVOs.size();i++){
                    // The first setting with this code supplies the template, and the loop stops
                    // there. If no setting matches, no account request is made.
                    if(sysParamVOs.get(i).getCode().equals("InvateUserRegisterURL")){
                        url = sysParamVOs.get(i).getValue();
                        requestMyAssetsApi();
                        break;
                    }
                }
            }
        };
        HttpParam params = new HttpParam();
        HttpUtil.post(this, params, systemSettingHttpInterface);
    }

    //生成邀请链接
    private void iniView() {
        // Every occurrence of the placeholder is replaced. For example, a template ending in
        // code={invateCode} with uuid abc gives code=abc.
        content = url.replace("{invateCode}", uuid);
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InviteActivity.this, InviteRecordActivity.class));
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content == null) {//两个请求都回来后才有邀请链接
                    Toast.makeText(InviteActivity.this, "邀请链接尚未获取到", Toast.LENGTH_SHORT).show();
                    return;
                }
                showShare();
            }
        });
    }

    private void showShare() {
        // The SDK is started on every share and stopped in onDestroy.
        ShareSDK.initSDK(this, "", true);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(getString(com.zhy.autolayout.R.string.app_name));
        // titleUrl跳转链接
        oks.setTitleUrl(content);
        // text是分享文本
        oks.setText("好友邀你来赚钱，注册即送666元红包");
        // imagePath是图片的本地路径
         oks.setImagePath("/sdcard/invite.png");//确保SDcard下面存在此张图片
        // url是分享链接
         oks.setUrl(content);
        // comment是对这条分享的评论
         oks.setComment("好友邀你来赚钱，注册即送666元红包");
        // site是分享此内容的网站名称
         oks.setSite(getString(com.zhy.autolayout.R.string.app_name));
        // siteUrl是分享此内容的网站地址
         oks.setSiteUrl(content);
         // These two platforms are left out of the share menu.
         oks.addHiddenPlatform("TencentWeibo");
         oks.addHiddenPlatform("Email");
        oks.show(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This call pairs with initSDK in showShare.
        ShareSDK.stopSDK(this);
    }
}

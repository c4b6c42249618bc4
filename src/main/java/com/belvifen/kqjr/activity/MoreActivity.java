/*
 * Runs the account settings screen: it shows the user's avatar, masked phone number and app
 * version, and offers support contact, avatar upload, sign-out and account cancellation. Account
 * data is requested on create, on every resume and on pull-to-refresh, and each response fills
 * phone, userVO and the views. Row clicks go through one LimitOnClickListener that switches on
 * view id, while buttons inside the two popups call the activity's own onClick. An avatar change
 * goes from popup to photo picker to onActivityResult to upload, then saves the new path on the
 * local user.
 */
package com.belvifen.kqjr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.util.FrescoHelper;
import com.zaltetro.lib.interfaces.KFAPIs;
import com.zaltetro.lib.interfaces.KFCallBack;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lling.photopicker.PhotoPickerActivity;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.LoginoutLoaclBean;
import com.belvifen.kqjr.bean.UserHeadImage;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.UserExitLoginEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.UserCancelHttpInterface;
import com.belvifen.kqjr.http.httpinterface.UserUploadHeadImage;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.AppManager;
import com.belvifen.kqjr.utils.BankCardReplace;
import com.belvifen.kqjr.utils.DBUtil;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.SharedPreferenceUtils;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class MoreActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.activity_real_name_authentication)
    ImageView activityRealNameAuthentication;
    // 二维码
    @BindView(R.id.erweima)
    AutoRelativeLayout erweima;
    @BindView(R.id.lianxikefu) AutoRelativeLayout lianxikefu;
    @BindView(R.id.guanyusiji)ImageView guanyusiji;
    @BindView(R.id.account)
    AutoRelativeLayout account;
    @BindView(R.id.account_photos)
    SimpleDraweeView accountPhotos;
    @BindView(R.id.phonenumber) TextView phonenumber;
    @BindView(R.id.account_setting_activity_sign_out)
    Button         accountSettingActivitySignOut;
    @BindView(R.id.account_activity_update_number) TextView accountActivityUpdateNumber;
    @BindView(R.id.banbenhao) AutoRelativeLayout          banbenhao;
    @BindView(R.id.aboutsiji)
    AutoRelativeLayout aboutsiji;
    @BindView(R.id.logoutuser)
    AutoRelativeLayout logoutuser;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    //弹出框：
    private PopupWindow mPopWindow;
    /**
     * Request code for the photo picker. onActivityResult reacts only to results carrying this
     * value, so both uses must stay equal.
     */
    int RequestCode = 988;
    /**
     * Opened in onCreate on the "Gusturesetting" store; userExit removes the gesture keys from it.
     */
    private SharedPreferenceUtils preferenceUtils;
    @BindView(R.id.phonesetting)
    AutoRelativeLayout phonesetting;
    /**
     * Set from each account info response and passed to the password screen as the "phone" extra.
     * It stays null if that row is tapped before the first response arrives.
     */
    private String phone;
    @BindView(R.id.passwordsetting)
    AutoRelativeLayout passwordsetting;
    /**
     * 1.是否实名认证
     */
    private int attestation = 0;

    /**
     * One listener serves every row wired in initListener and picks the action by view id. A new
     * row therefore needs both a setOnClickListener call there and a case here.
     */
    LimitOnClickListener limitClickOnClickListener = new LimitOnClickListener() {//设置点击事件
        @Override
        public void onLimitClick(View v) {
            switch (v.getId()) {
                case R.id.lianxikefu:
                    showPopupWindow();
                    break;
                case R.id.account_photos:
                    showPopupWindowa();
                    break;
                case R.id.account_setting_activity_sign_out:
                    userExit();
                    break;
                // The account row and the avatar image open the same avatar popup.
                case R.id.account:
                    showPopupWindowa();
                    break;
                case R.id.erweima:
                    Intent intent_myQR = new Intent(MoreActivity.this, QyCodeActivity.class);
                    startActivity(intent_myQR);
                    break;
                case R.id.passwordsetting:
                        Intent in = new Intent(MoreActivity.this, PassWordSettingActivity.class);
                        in.putExtra("phone",phone);
                        startActivity(in);
                    break;
                case R.id.phonesetting:
                    // Phone change is allowed only for attestation 1; otherwise a toast asks the
                    // user to complete real-name verification first.
                    if (attestation == 1){
                        Intent intent = new Intent(MoreActivity.this, WebActivity.class);
                        // Config.onServer receives only the base address. The user id and access
                        // token are appended after it as query values.
                        intent.putExtra("url",Config.onServer("http://api-app.finance.example/api/user/change_mobile?type=11&userId=")+UserUtil.getLoginedUserId()+"&access_token="+UserUtil.getLoginedAssetsToken());
                        startActivity(intent);
                    }else {
                        Toast.makeText(MoreActivity.this, "请先实名认证", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.aboutsiji:
                    Intent intent1 = new Intent(MoreActivity.this, WebActivity.class);
                    intent1.putExtra("url", Config.onServer("http://api-static.finance.example/about/"));
                    startActivity(intent1);
                    break;
                case R.id.logoutuser:
                    // The current attestation value is handed to the dialog, which decides between
                    // the web page and the direct request when the user confirms.
                    showAlertDialog(attestation);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Latest user record from the account info response, stored by invateInfo; it is null until
     * then.
     */
    UserVOAndpPropetryVO.UserVOBean userVO;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.more_activity );
        // Created before the request is sent, because userExit, which the response can trigger,
        // writes to it.
        preferenceUtils = new SharedPreferenceUtils( this, "Gusturesetting" );
        attestation = getIntent().getIntExtra("code", 0);
        ButterKnife.bind( this );
        AppManager.getInstance().addActivity( this );
        initView();
        initListener();
        // onResume also calls requestUserInfo, so a fresh start sends this request twice.
        requestUserInfo();
    }

    private void requestUserInfo() {
        HttpParam map = new HttpParam();
        // With no logged-in user, the request carries no parameters at all.
        if (UserUtil.getLoginedUser() != null) {
            map.put( "userId", UserUtil.getLoginedUserId() );
            map.put( "access_token", UserUtil.getLoginedAssetsToken() );
            // The channel code is a fixed value sent with every account info request.
            map.put( "channelCode", "yingyongbao" );
        }

        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                if (result != null) {
                    // A null result leaves the screen unchanged. A user status of 0 signs the user
                    // out and finishes the screen, yet the lines below still run and fill the
                    // views of the finishing activity.
                    if (result.getUserVO().status == 0){
                        userExit();
                    }
                    phone = result.getUserVO().getPhone();
                    invateInfo(result);
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    /**
     * Loads the avatar only when the server sends a non-empty path, so otherwise the earlier image
     * stays in place. The phone number is shown through BankCardReplace.getStarString with 3 and 4
     * as its arguments.
     */
    private void invateInfo(UserVOAndpPropetryVO info) {
        userVO = info.getUserVO();
        if (!TextUtils.isEmpty(userVO.getAvatarPath())){
            FrescoHelper.loadImage( accountPhotos, Uri.parse( ImageUrlLinkUtil.addWithUrl(userVO.getAvatarPath()) ));
        }
        phonenumber.setText(BankCardReplace.getStarString(userVO.getPhone(),3,4));

    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );
        // All rows share limitClickOnClickListener; only the title bar's back button finishes the
        // screen directly.
        accountSettingActivitySignOut.setOnClickListener(limitClickOnClickListener);

        //二维码
        erweima.setOnClickListener(limitClickOnClickListener);
        // 联系客服
        lianxikefu.setOnClickListener(limitClickOnClickListener);

        // 关于页面
        aboutsiji.setOnClickListener(limitClickOnClickListener);

        accountPhotos.setOnClickListener(limitClickOnClickListener);

        passwordsetting.setOnClickListener(limitClickOnClickListener);

        phonesetting.setOnClickListener(limitClickOnClickListener);

        logoutuser.setOnClickListener(limitClickOnClickListener);

        account.setOnClickListener(limitClickOnClickListener);

        // Pull-to-refresh resends the account request and stops the spinner at once, without
        // waiting for the response.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestUserInfo();

                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initView() {
        // Shows the version name with a "V" in front; a version name of 2.1 appears as V2.1.
        accountActivityUpdateNumber.setText( "V" + ApkInfoUtil.getAppVersionName( this ) );
    }

    /**
     * Sends the cancellation request with the user id and token. The response text is parsed into
     * a LoginoutLoaclBean by DBUtil.GsonToBean, and status 1 signs the user out through userExit.
     */
    private void requestUserCancel() {
        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {
            map.put( "userId", UserUtil.getLoginedUserId() );
            map.put( "access_token", UserUtil.getLoginedAssetsToken() );
        }

        UserCancelHttpInterface userCancel = new UserCancelHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, String result, int id) {

                LoginoutLoaclBean loaclBean = DBUtil.GsonToBean( result, LoginoutLoaclBean.class);
                if (loaclBean.getStatus() == 1){
                    userExit();
                }
            }
        };
        HttpUtil.post(this, map, userCancel);
    }


    /**
     * The parameter hides the field of the same name and carries the value captured when the
     * dialog was opened. Confirming with attestation 1 opens the cancellation web page; any other
     * value sends requestUserCancel. The negative button only closes the dialog.
     */
    private void showAlertDialog(final int attestation) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("账户注销提示");
        builder.setMessage("注销账户前，请确保账户钱包中没有余额，注销账户将无法进行投资，是否进行注销?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (attestation == 1){
                    Intent intent = new Intent(MoreActivity.this, WebActivity.class);
                    intent.putExtra("url",Config.onServer("http://api-app.finance.example/api/user/cancel?type=13&userId=")+UserUtil.getLoginedUserId()+"&access_token="+UserUtil.getLoginedAssetsToken());
                    startActivity(intent);
                }else {
                    requestUserCancel();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }


    /**
     * Opens the avatar popup, full screen and focusable, whose two buttons report to this
     * activity's onClick. One button starts the photo picker and the other dismisses the popup.
     */
    private void showPopupWindowa() {
        // 一个自定义的布局，作为显示的内容Y
        View contentView = LayoutInflater.from( this ).inflate( R.layout.popupwindow_shezhitouxiang, null );

        // The new window replaces whatever mPopWindow held, so later dismiss calls act only on the
        // most recently opened popup.
        mPopWindow = new PopupWindow( contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true );
        Button shezhitouxiang = (Button) contentView.findViewById( R.id.shezhitouxiang );
        Button cancel1 = (Button) contentView.findViewById( R.id.cancel1 );

        mPopWindow.setContentView( contentView );
        shezhitouxiang.setOnClickListener( this );
        cancel1.setOnClickListener( this );
        View rootview = LayoutInflater.from( this ).inflate( R.layout.fragment_root3_more, null );
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Signs out locally: it clears the logged-in user, removes the gesture password and the
     * "ANDROID_VERSION" key, turns the gesture flag off, shows a confirmation toast and finishes.
     * It runs for the sign-out button, for a user status of 0 and after a successful cancellation
     * response.
     */
    private void userExit() {
        UserUtil.exitLoginedUser();
        preferenceUtils.remove( "gesturePwd" );
        preferenceUtils.remove( "ANDROID_VERSION" );
        preferenceUtils.putBoolean( "isOpenGuesture", false );
        Toast.makeText( this, "退出账号成功", Toast.LENGTH_SHORT ).show();
        finish();
    }

    //**联系客服的弹出窗**//
    private void showPopupWindow() {

        // 一个自定义的布局，作为显示的内容Y
        View contentView = LayoutInflater.from( this ).inflate( R.layout.popupwindow_lianxikefu, null );

        // Uses the same window setup as the avatar popup. Its three buttons start the support
        // chat, place a call to the support line, or dismiss the popup.
        mPopWindow = new PopupWindow( contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true );
        Button zaixiankefu = (Button) contentView.findViewById( R.id.zaixiankefu );
        Button kefurexian = (Button) contentView.findViewById( R.id.kefurexian );
        Button cancel = (Button) contentView.findViewById( R.id.cancel );

        mPopWindow.setContentView( contentView );
        zaixiankefu.setOnClickListener( this );
        kefurexian.setOnClickListener( this );
        cancel.setOnClickListener( this );
        View rootview = LayoutInflater.from( this ).inflate( R.layout.fragment_root3_more, null );
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }




    /**跳转到应用商城评论
     */
    private void jumpToComment() {
        // Builds a market URI from this app's package name. If starting it throws, for example
        // because no app handles market links, the stack trace is printed and nothing else
        // happens.
        try{
            //调用系统默认浏览器去点评判的地址
            //首先获取当前应用包名
            String mAddress = "market://details?id=" + getPackageName();
            Intent marketIntent = new Intent( "android.intent.action.VIEW" );
            marketIntent.setData( Uri.parse( mAddress ) );
            startActivity( marketIntent );
        }catch( Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a logged-out user to LoginActivity and otherwise refreshes the account data.
     */
    private void userIsLogined() {
        if (!UserUtil.isLogined()) {
            startActivity( new Intent( MoreActivity.this, LoginActivity.class ) );
        } else {
            requestUserInfo();
        }
    }

    @Subscribe
    public void onEvent( UserExitLoginEvent event ) {

    }


    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        // Only a successful result for RequestCode is handled; other codes and cancelled picks are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode) {
            // The picker returns the chosen paths under the "picker_result" key.
            ArrayList<String> result = data.getStringArrayListExtra( "picker_result" );

            startUpload( result );
        }
    }

    private void startUpload( ArrayList<String> result ) {
        // A null or empty list does nothing, and the avatar popup stays open.
        if (result != null && result.size() > 0) {
            // Only the first path is used; the picker was asked for at most one image.
            String url = result.get( 0 );
            UserUploadHeadImage upload = new UserUploadHeadImage() {
                @Override
                public void onError( Call call, Exception e, int id ) {

                }

                @Override
                public void onResponse( BaseResultBody baseResult, UserHeadImage result, int id ) {
                    // The new avatar is shown and saved only when ResultCheckUtil.check accepts
                    // the response body.
                    if (ResultCheckUtil.check( MoreActivity.this, baseResult )) {
                        Toast.makeText( MoreActivity.this, "头像上传成功", Toast.LENGTH_SHORT ).show();
                        FrescoHelper.loadImage( accountPhotos, Uri.parse( ImageUrlLinkUtil.addWithUrl("" + result.getAvatar()) ) );
                        // Stores the returned avatar path on the local user record as well, not
                        // only in the image view.
                        updateUserInfo( "" + result.getAvatar() );
                    }
                }
            };
            File file = new File( url );
            // The file goes in the form field "uploadfile", named by the last segment of its path.
            upload.setFileInput( new PostFormBuilder.FileInput( "uploadfile", getFileNameFromUrl( url ), file ) );
            HttpParam map = new HttpParam();
            if (UserUtil.getLoginedUser() != null) {
                map.put( "userId", UserUtil.getLoginedUserId() );
                map.put( "access_token", UserUtil.getLoginedAssetsToken() );

            }
            HttpUtil.post( this,  map, upload );
            // The popup is dismissed as soon as the request is sent, before any response arrives.
            mPopWindow.dismiss();
        }
    }

    /**
     * Returns the text after the last slash. For "/sdcard/DCIM/a.jpg", lastIndexOf gives 12, so
     * the index is 13 and the result is "a.jpg". With no slash, lastIndexOf returns -1, the index
     * becomes 0 and the whole string comes back.
     */
    private String getFileNameFromUrl( String url ) {
        int index = url.lastIndexOf( "/" ) + 1;
        String fileName = url.substring( index, url.length() );
        System.out.println( fileName );
        return fileName;
    }

    /**
     * Does nothing when no user is logged in. Otherwise it sets the head URL and saves the user
     * through UserUtil.SaveAndUpdateUser.
     */
    private void updateUserInfo( String headUrl ) {
        Table_user user = UserUtil.getLoginedUser();
        if (user != null) {
            user.setHeadUrl( headUrl );
            UserUtil.SaveAndUpdateUser( user );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requestUserInfo();
    }

    /**
     * Handles the popup buttons, which pass this activity as their listener. Rows on the main
     * layout go through limitClickOnClickListener instead.
     */
    @Override
    public void onClick(View v) {
        switch( v.getId() ) {
            case R.id.zaixiankefu:
                startKefuChart();
                break;

            case R.id.kefurexian:
                Intent in2 = new Intent();
                // ACTION_CALL places the call directly rather than opening the dialer, and it
                // needs the CALL_PHONE permission.
                in2.setAction("android.intent.action.CALL");//这是打电话的动作
                in2.setData(Uri.parse("tel:4000000000"));//这是你要打的电话
                startActivity(in2);
                break;

            case R.id.cancel:
                mPopWindow.dismiss();
                break;
            // Asks PhotoPickerActivity for one image with the camera option shown. The result
            // comes back in onActivityResult under RequestCode.
            case R.id.shezhitouxiang:   //选择图片上传头像
                Intent intent = new Intent( this, PhotoPickerActivity.class );
                intent.putExtra( "select_mode", 0 );
                intent.putExtra( "is_show_camera", true );
                intent.putExtra( "max_num", 1 );
                startActivityForResult( intent, RequestCode );

                break;
            case R.id.cancel1:
                mPopWindow.dismiss();
                break;
            default:
                break;
        }
    }
    /*
     * 启动客服
     */
    private void startKefuChart(){
        // Opens the chat screen through KFAPIs.startChat with the given workgroup and display
        // name. The callback returns true from useTopRightBtnDefaultAction and false from
        // userSelfFaqAction. The top-right button callback logs and shows a toast, and the other
        // callbacks only log or do nothing.
        KFAPIs.startChat(this, "YOUR_KEFU_WORKGROUP", "客服小秘书", null, false, 0, null, null, false, false, new KFCallBack() {

            @Override
            public Boolean useTopRightBtnDefaultAction() {
                return true;
            }

            @Override
            public void OnChatActivityTopRightButtonClicked() {

                Log.d("KFMainActivity", "右上角回调接口调用");

                Toast.makeText(MoreActivity.this, "右上角回调接口调用", Toast.LENGTH_SHORT).show();
            }

            // 点击电商商品回调
            @Override
            public void OnECGoodsImageViewClicked(String imageViewURL) {

                Log.d("KFMainActivity", "OnECGoodsImageViewClicked");
            }

            @Override
            public void OnECGoodsTitleDetailClicked(String titleDetailString) {
                Log.d("KFMainActivity", "OnECGoodsIntroductionClicked");
            }

            @Override
            public void OnECGoodsPriceClicked(String priceString) {
                Log.d("KFMainActivity", "OnECGoodsPriceClicked");
            }

            @Override
            public void OnEcGoodsInfoClicked(String callbackId) {

            }

            @Override
            public Boolean userSelfFaqAction() {

                return false;
            }



            @Override
            public void OnFaqButtonClicked() {
                Log.d("KFMainActivity", "OnFaqButtonClicked");
            }
        });
    }
}

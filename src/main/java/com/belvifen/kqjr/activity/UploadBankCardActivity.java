/*
 * Uploads card photos for a bank card change, using province, city, bank and card number extras
 * from UpdateBankCardActivity. onCreate shows a popup the user can tap to close, reads the extras,
 * and asks the server for the user's deal status. A status of zero hides the old-card section and
 * only needs a new-card photo; a status above zero needs both photos. Picked photo paths come back
 * through onActivityResult under two request codes. They are then posted as a multipart request
 * with the card details in the query string.
 */
package com.belvifen.kqjr.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lling.photopicker.PhotoPickerActivity;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.UserChangeCardVo;
import com.belvifen.kqjr.bean.UserDealBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.UserDealStatusHttpInterface;
import com.belvifen.kqjr.utils.AppManager;
import com.belvifen.kqjr.utils.DBUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.belvifen.kqjr.widget.dialog.MyDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

/**
 * 更换银行卡上传相片
 */
public class UploadBankCardActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ctb_titlebar)
    CommonTitleBar ctb_titlebar;//titlebar
    @BindView(R.id.sd_newbank_photos)
    SimpleDraweeView sd_newbank_photos;//新卡图片
    @BindView(R.id.sd_oldbank_photos)
    SimpleDraweeView sd_oldbank_photos;//老卡图片
    @BindView(R.id.txt_newbankcard)
    TextView txt_newbankcard;//新卡提示
    @BindView(R.id.txt_oldbankcard)
    TextView txt_oldbankcard;//老卡提示
    @BindView(R.id.txt_oldbankcardmsg)
    TextView txt_oldbankcardmsg;//老卡说明
    @BindView(R.id.linear_notpay)
    AutoLinearLayout linear_notpay;//老卡图片布局
    @BindView(R.id.framelayout_root)
    AutoLinearLayout framelayout_root;//根布局
    /**
     * Filled from the launching intent in initData; an extra that was not supplied stays null.
     */
    private String provinceCode;
    private String cityCode;
    private String bankName;
    private String bankId;
    private String bankCardNum;

    /**
     * Progress dialog created once in initData, shown while the upload runs.
     */
    private MyDialog dialog;
    /**
     * Deal status from userIsdeal; it stays 0 until the response arrives, so an upload tap before
     * that takes the new-card-only branch.
     */
    private int mUserDeal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_bank_card);
        ButterKnife.bind(this);
        show();
        initData();
        userIsdeal();
    }

    /**
     * Two request codes let onActivityResult tell the new-card picker from the old-card picker.
     */
    private static final int RequestCode = 8;
    private static final int RequestCodeB = 9;
    private Intent intent;
    /**
     * Photo paths returned by the picker; an empty list means no photo has been chosen for that
     * card yet.
     */
    private ArrayList<String> result = new ArrayList<>();
    private ArrayList<String> resultB = new ArrayList<>();

    public void initData() {
        provinceCode = getIntent().getStringExtra("provinceCode");
        cityCode = getIntent().getStringExtra("cityCode");
        bankName = getIntent().getStringExtra("bankname");
        bankCardNum = getIntent().getStringExtra("bankcard");
        bankId = getIntent().getStringExtra("bankId");
        dialog = MyDialog.showDialog(this);

        ctb_titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode) {
            result = data.getStringArrayListExtra("picker_result");//上传新卡图片
            txt_newbankcard.setVisibility(View.GONE);
            sd_newbank_photos.setVisibility(View.VISIBLE);
            FrescoHelper.loadImage(sd_newbank_photos, Uri.parse("file://" + result.get(0)));
            Log.d("filepath", "新卡第一张" + result.get(0));

        } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodeB) {
            resultB = data.getStringArrayListExtra("picker_result");//上传老卡图片
            txt_oldbankcard.setVisibility(View.GONE);
            sd_oldbank_photos.setVisibility(View.VISIBLE);
            FrescoHelper.loadImage(sd_oldbank_photos, Uri.parse("file://" + resultB.get(0)));
            Log.d("filepath", "老卡第一张" + resultB.get(0));
        }

    }

    @OnClick({R.id.sd_newbank_photos, R.id.sd_oldbank_photos, R.id.btn_upload_newbankcard})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.sd_newbank_photos://新卡照片上传
                intent = new Intent(UploadBankCardActivity.this, PhotoPickerActivity.class);
                // Extras read by PhotoPickerActivity; max_num 1 limits each pick to a single
                // photo.
                intent.putExtra("select_mode", 0);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("max_num", 1);
                startActivityForResult(intent, RequestCode);
                break;

            case R.id.sd_oldbank_photos://老卡照片上传
                intent = new Intent(UploadBankCardActivity.this, PhotoPickerActivity.class);
                intent.putExtra("select_mode", 0);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("max_num", 1);
                startActivityForResult(intent, RequestCodeB);
                break;
            case R.id.btn_upload_newbankcard:
                ArrayList<String> files = new ArrayList<>();
                // Status above zero needs both photos, new card first: with result ["/a.jpg"] and
                // resultB ["/b.jpg"] the list sent is ["/a.jpg","/b.jpg"]; zero needs only the new
                // card; a negative status does nothing.
                if (mUserDeal > 0){
                    if (result.size() == 0) {
                        Toast.makeText(this, "请上传手持身份证及新银行卡照片", Toast.LENGTH_SHORT).show();
                    } else if (resultB.size() == 0) {
                        Toast.makeText(this, "请上传手持身份证及原银行卡照片", Toast.LENGTH_SHORT).show();
                    } else {
                        // The last path is used, which with max_num 1 is the only one.
                        files.add(result.get(result.size() - 1));
                        files.add(resultB.get(resultB.size() - 1));
                        startUpload(files);
                    }
                }else if (mUserDeal == 0){
                    if (result.size() == 0) {
                        Toast.makeText(this, "请上传手持身份证及新银行卡照片", Toast.LENGTH_SHORT).show();
                    }else{
                        files.add(result.get(result.size() - 1));
                        startUpload(files);
                    }
                }
                break;
        }

    }

    /**
     * Each path becomes a part named "files", in list order; user id, city, bank, card number and
     * access token go in the query string, and provinceCode is not sent.
     */
    private void startUpload(ArrayList<String> result) {
        RequestParams requestParams = new RequestParams(Config.onServer("http://api-app.example/openapi/user/bank/userChangeCard"));
        requestParams.setMultipart(true);
        requestParams.setAsJsonContent(true);
        List<KeyValue> list = new ArrayList<KeyValue>();

        for (int i = 0; i < result.size(); i++) {
            list.add(new KeyValue("files", new File(result.get(i))));
        }
        MultipartBody body = new MultipartBody(list, "UTF-8");
        requestParams.setRequestBody(body);
        requestParams.addQueryStringParameter("userId", UserUtil.getLoginedUserId());
        requestParams.addQueryStringParameter("cityId", cityCode);
        requestParams.addQueryStringParameter("bankId", bankId);
        requestParams.addQueryStringParameter("bankName", bankName);
        requestParams.addQueryStringParameter("bankCard", bankCardNum);
        requestParams.addQueryStringParameter("access_token", UserUtil.getLoginedAssetsToken());
        dialog.show();
        x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String res) {
                dialog.dismiss();
                Log.d("tag", "onSuccess: " + res);
                UserChangeCardVo userChangeCardVo = DBUtil.GsonToBean(res, UserChangeCardVo.class);
                // Success needs code 1, a top-level msg equal to the success text, and the nested
                // change-card response description equal to the same text; anything else shows the
                // server's msg.
                if (userChangeCardVo.getCode() == 1 && userChangeCardVo.getMsg().equals("成功") &&
                        userChangeCardVo.getFuiouUserChangeCardVo().getResp_desc().equals("成功")) {
                    Toast.makeText(UploadBankCardActivity.this, "更换银行卡申请已提交", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(UploadBankCardActivity.this, BankCardBindedActivity.class));
                    // AppManager's killTopActivity runs before this activity finishes itself.
                    AppManager.getInstance().killTopActivity();
                    finish();
                } else {
                    Toast.makeText(UploadBankCardActivity.this, userChangeCardVo.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                Log.e("result", "请求失败：" + ex.toString());
                // Shows the exception's message, or its toString when the message is null.
                Toast.makeText(UploadBankCardActivity.this, ex.getMessage() != null ? ex.getMessage() : ex.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                dialog.dismiss();

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the progress dialog is dismissed in
                // every case.
                Log.e("result", "上传完成");
                dialog.dismiss();
            }
        });
    }

    public void userIsdeal() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        UserDealStatusHttpInterface userDealStatusHttpInterface = new UserDealStatusHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(BaseResultBody baseResult, UserDealBean result, int id) {
                // Zero hides the old-card photo area and its note; the status is then stored for
                // the upload branch.
                if (result.getDealStatus() == 0) {
                    linear_notpay.setVisibility(View.GONE);
                    txt_oldbankcardmsg.setVisibility(View.GONE);
                }
                mUserDeal = result.getDealStatus();
            }
        };

        HttpUtil.post(this, map, userDealStatusHttpInterface);
    }

    public void show() {
        // The popview_item layout is set as the window content after show(); clearing
        // FLAG_ALT_FOCUSABLE_IM lets views in it use the soft keyboard.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = getLayoutInflater().inflate(R.layout.popview_item, null);
        final AutoLinearLayout linear_tanchuang = (AutoLinearLayout) view.findViewById(R.id.linear_tanchuang);
        builder.create();

        //单按钮对话框
        final Dialog dialog1 = builder.create();
        dialog1.show();
        dialog1.getWindow().setContentView(view);
        dialog1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Tapping the popup's inner container closes it.
        linear_tanchuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
            }
        });
    }

}

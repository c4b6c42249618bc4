/*
 * Shows the user's real-name verification details, taken from a UserVOAndpPropetryVO passed in
 * through the intent. onCreate binds the views and sets the back button. It then blanks every text
 * field, reads the object from the intent and fills in the fields. For a verified user it shows
 * the phone, real name, gender, ID number and avatar. For anyone else it shows only the phone, the
 * unverified status and the avatar. When no object is passed, every field stays blank.
 */
package com.belvifen.kqjr.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.account_photo)
    SimpleDraweeView accountPhoto;
    @BindView(R.id.textView_account_name)
    TextView textViewAccountName;
    @BindView(R.id.activity_certification_status)
    TextView activityCertificationStatus;
    @BindView(R.id.activity_more_already_certified_account_phone)
    TextView activityMoreAlreadyCertifiedAccountPhone;
    @BindView(R.id.activity_more_already_certified_account_name)
    TextView activityMoreAlreadyCertifiedAccountName;
    @BindView(R.id.activity_more_already_certified_account_Gender)
    TextView activityMoreAlreadyCertifiedAccountGender;
    @BindView(R.id.activity_more_already_certified_account_ID)
    TextView activityMoreAlreadyCertifiedAccountID;
    /**
     * Null until getIntentData runs. It stays null if the intent carries no usable object, and
     * invateInfo then does nothing.
     */
    UserVOAndpPropetryVO info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_already_certified);
        ButterKnife.bind(this);
        initView();
        // Clears the texts before filling them, so fields that the unverified branch never sets
        // are left empty.
        resetText();
        // This must come before invateInfo, which reads info.
        getIntentData();
        invateInfo();
    }

    private void invateInfo() {
        if (info != null) {
            // Adding "" turns the attestation value into a string before the comparison, whatever
            // its type. Only exactly "1" counts as verified, so a null value becomes "null" and is
            // treated as unverified.
            if ((info.getUserVO().getAttestation() + "").equals("1")) {

                InfoSetHelper.setText(activityMoreAlreadyCertifiedAccountPhone, info.getUserVO().getPhone());
                InfoSetHelper.setText(textViewAccountName, info.getUserVO().getRealname());
                InfoSetHelper.setText(activityCertificationStatus, "已认证");
                InfoSetHelper.setText(activityMoreAlreadyCertifiedAccountName, info.getUserVO().getRealname());
                // Gender "1" shows 男 and "0" shows 女. Null or any other value leaves the field
                // blank.
                String sex = "";
                if (info.getUserVO().getGender() != null) {
                    if (info.getUserVO().getGender().equals("1")) {
                        sex = "男";
                    } else if (info.getUserVO().getGender().equals("0")) {
                        sex = "女";
                    }
                }
                InfoSetHelper.setText(activityMoreAlreadyCertifiedAccountGender, sex);
                InfoSetHelper.setText(activityMoreAlreadyCertifiedAccountID, info.getUserVO().getIdentification());
                // Appending "" to the avatar path guarantees a non-null string before the URL is
                // built and parsed for loading.
                FrescoHelper.loadImage(accountPhoto, Uri.parse(ImageUrlLinkUtil.addWithUrl(ImageUrlLinkUtil.addWithUrl(info.getUserVO().getAvatarPath() + "")))
                );
            } else {
                // Unverified branch: the name, gender and ID fields keep the blank text set
                // earlier by resetText.
                InfoSetHelper.setText(activityMoreAlreadyCertifiedAccountPhone, info.getUserVO().getPhone());
                InfoSetHelper.setText(activityCertificationStatus, "未认证");
                FrescoHelper.loadImage(accountPhoto, Uri.parse(ImageUrlLinkUtil.addWithUrl(ImageUrlLinkUtil.addWithUrl(info.getUserVO().getAvatarPath() + "")))
                );
            }
        }
    }

    private void getIntentData() {
        // Reads the intent's JSON payload as a UserVOAndpPropetryVO using the base class helper.
        info = getIntentJsonObject(UserVOAndpPropetryVO.class);
    }

    private void resetText() {
        textViewAccountName.setText("");
        activityCertificationStatus.setText("");
        activityMoreAlreadyCertifiedAccountPhone.setText("");
        activityMoreAlreadyCertifiedAccountName.setText("");
        activityMoreAlreadyCertifiedAccountGender.setText("");
        activityMoreAlreadyCertifiedAccountID.setText("");
    }


    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

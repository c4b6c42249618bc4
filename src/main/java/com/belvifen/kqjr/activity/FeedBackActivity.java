/*
 * Collects feedback text and at most one photo and uploads them for the logged-in user. Every
 * click goes through the click field to onClick, which dispatches by view id: cancel closes the
 * screen, submit uploads or opens login, and the photo view opens a one-image picker.
 * onActivityResult stores the picked path in imageUrl and previews it, and startUpload later reads
 * that path to attach the file. On a successful response a dialog confirms the upload, and its
 * button closes the screen.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lling.photopicker.PhotoPickerActivity;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountFeedBackImageHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.dialog.CommonDialog;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.more_activity_feedback_cancel)
    TextView moreActivityFeedbackCancel;
    @BindView(R.id.more_activity_feedback_submit)
    TextView moreActivityFeedbackSubmit;
    @BindView(R.id.edit_feedback_content)
    EditText editFeedbackContent;
    @BindView(R.id.image_more_feedback_photo)
    SimpleDraweeView imageMoreFeedbackPhoto;

    /**
     * onActivityResult checks this value to pick out the picker's result from others.
     */
    private final int RequestCode = 887;
    /**
     * Path of the chosen photo; it stays null until a pick succeeds, and a later pick replaces it.
     */
    String imageUrl = null;

    /**
     * The three views share this one listener; clicks reach onLimitClick, which passes the view on
     * to onClick.
     */
    LimitOnClickListener click = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            FeedBackActivity.this.onClick(v);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_feedback);
        ButterKnife.bind(this);
        initClickListener();
    }

    private void initClickListener() {
        moreActivityFeedbackCancel.setOnClickListener(click);
        moreActivityFeedbackSubmit.setOnClickListener(click);
        imageMoreFeedbackPhoto.setOnClickListener(click);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_activity_feedback_cancel://取消按钮
                finish();
                break;
            case R.id.more_activity_feedback_submit://上传提交
                if (UserUtil.isLogined()) {
                    startUpload();
                } else {
                    // Nothing is kept; after logging in, the user must tap submit again.
                    startActivity(new Intent(this,
                            AccountLoginActivity.class));
                }
                break;
            case R.id.image_more_feedback_photo://选择图片
                Intent intent = new Intent(FeedBackActivity.this,
                        PhotoPickerActivity.class);
                // max_num 1 limits the pick to one image, which matches imageUrl holding a single
                // path.
                intent.putExtra("select_mode", 0);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("max_num", 1);
                startActivityForResult(intent, RequestCode);
                break;
            default:
                break;
        }
    }

    /**
     * 上传反馈内容及图片到服务器
     */
    private void startUpload() {
        // Only an exactly empty string is refused; text made only of spaces is still sent.
        if (editFeedbackContent.getText().toString().equals("")) {
            Toast.makeText(this, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            AccountFeedBackImageHttpInterface feedback = new AccountFeedBackImageHttpInterface() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                    // Success is judged from baseResult by ResultCheckUtil.check; onError does
                    // nothing, so a failed upload leaves the screen open.
                    if (ResultCheckUtil.check(FeedBackActivity.this, baseResult)) {
                        CommonDialog dialog = new CommonDialog();
                        dialog.setButtonCenterText("确定");
                        dialog.setMessage("上传成功");
                        dialog.setButtonCenterClickListener(new LimitOnClickListener() {
                            @Override
                            public void onLimitClick(View v) {
                                FeedBackActivity.this.finish();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), CommonDialog.TAG);
                    }
                }
            };
            HttpParam map = new HttpParam();
            map.put(AccountFeedBackImageHttpInterface.key_userId, UserUtil.getLoginedUserId());
            map.put(AccountFeedBackImageHttpInterface.key_content, editFeedbackContent.getText().toString());
            feedback.setProgressInfo("正在上传");
            // The token is added only when a user object exists, although userId was added above
            // in every case.
            if (UserUtil.getLoginedUser() != null) {
                map.put("access_token", UserUtil.getLoginedAssetsToken());
            }
            if (imageUrl != null) {
                // The path is used both as the file name and to open the file; the request carries
                // the text fields plus this one file under key_file.
                feedback.setFileInput(new PostFormBuilder.FileInput(AccountFeedBackImageHttpInterface.key_file, imageUrl, new File(imageUrl)));
                HttpUtil.post(this, map, feedback);
            } else {
                HttpUtil.post(this, map, feedback);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled pick keeps the previous
        // imageUrl.
        if (resultCode == RESULT_OK && requestCode == RequestCode) {
            ArrayList<String> result = data
                    .getStringArrayListExtra("picker_result");
            if (result != null&&result.size()>0) {
                // Only the first path is used; imageUrl is set before the preview, so it is kept
                // even when loading the image throws, and that exception is swallowed.
                imageUrl = result.get(0);
                try {
                    FrescoHelper.loadImage(imageMoreFeedbackPhoto, Uri.fromFile(new File(imageUrl)));
                } catch (Exception e) {

                }
            }
        }
    }
}

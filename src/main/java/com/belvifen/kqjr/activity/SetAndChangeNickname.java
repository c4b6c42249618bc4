/*
 * Lets the user set a nickname. The confirm button trims the input, broadcasts it on EventBus as
 * a NickNameChangeEvent, and posts userId and nickName to the server. The event goes out before the
 * request is sent, so subscribers see the new name whether or not the server accepts it. The
 * success callback shows a toast and closes the screen; an error shows a failure toast and leaves
 * the screen open.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NickNameChangeEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.SetAndChangeNicknameHttpinterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SetAndChangeNickname extends BaseActivity {

    @BindView(R.id.assure)
    Button assure;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    private String nickName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setandchangeactivity);
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        assure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upLoadNickName();
            }
        });
    }

    /**
     * 上传昵称
     */
    private void upLoadNickName() {
        // Trimmed first, so input made only of spaces counts as empty and gets the "请设置昵称" toast.
        nickName = etNickname.getText().toString().trim();
        if (!TextUtils.isEmpty(nickName)) {
            SetAndChangeNicknameHttpinterface setAndChangeNicknameHttpinterface = new SetAndChangeNicknameHttpinterface() {


                @Override
                public void onError(Call call, Exception error, int msgCode) {
                    Toast.makeText(SetAndChangeNickname.this, "昵称设置失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(BaseResultBody baseResultBody, BaseResultBody data, int msgCode) {
                    // Only a result the server accepted counts as success; ResultCheckUtil shows any other.
                    if (ResultCheckUtil.check(SetAndChangeNickname.this, baseResultBody)) {
                        Toast.makeText(SetAndChangeNickname.this,"昵称设置成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            };
            HttpParam map = new HttpParam();
            if (nickName != null) {
                EventBus.getDefault().post(new NickNameChangeEvent(nickName));
            }
            // userId and nickName are added only while a user is logged in; otherwise the request
            // goes out without them.
            if (UserUtil.getLoginedUser() != null) {
                map.put("userId", UserUtil.getLoginedUserId());
                map.put("nickName", nickName);
            }
            HttpUtil.post(this, map, setAndChangeNicknameHttpinterface);
        } else {
            Toast.makeText(this, "请设置昵称", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Collects a name, ID number, card number and phone for identity and bank-card binding, validating
 * them when the submit button is pressed. On creation it also posts a province request whose
 * response appends each province name to an in-memory list. A text watcher clears the name
 * whenever it contains a digit or letter. Submitting first runs the field checks, which set a
 * shared flag, and then reports failure only when that flag is false.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Provinces;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProvincesHttpinterface;
import com.belvifen.kqjr.utils.ContainDigit;
import com.belvifen.kqjr.utils.ContainLetter;
import com.belvifen.kqjr.utils.IDIsRight;
import com.belvifen.kqjr.utils.PhoneIsRight;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.belvifen.kqjr.widget.dialog.WheelPickerDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class IdentifyAndBindBankCardActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.idnumeber)
    EditText idnumeber;

    @BindView(R.id.bankname)
    EditText bankname;

    @BindView(R.id.cardnumber)
    EditText cardnumber;

    @BindView(R.id.phonenumber)
    EditText phonenumber;

    @BindView(R.id.province)
    EditText province;

    @BindView(R.id.city)
    EditText city;

    @BindView(R.id.tijiao)
    Button tijiao;

    /**
     * Result of the last jiaoyan run; onClick reads it right after setting it.
     */
    private boolean flag = false;

    WheelPickerDialog dialog;

    /**
     * Province names from the server response, appended to on each response and never cleared.
     */
    List<String> data = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identifyandbindbankcard);
        ButterKnife.bind(this);

        initListener();

        requestProvinces();
    }

    /**
     * Posts with an empty parameter set; errors are ignored, leaving the list empty.
     */
    private void requestProvinces() {
            HttpParam params = new HttpParam();
        ProvincesHttpinterface provincesHttpinterface = new ProvincesHttpinterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, Provinces result, int id) {
                if (result != null) {
                    // Copies the province name of every returned city entry in server order.
                    for (int i = 0; i < result.getThirdpayFuiouCityVOS().size(); i++) {
                        data.add(result.getThirdpayFuiouCityVOS().get(i).getProvinceName());
                    }
                }
            }
        };
        HttpUtil.post(this, params, provincesHttpinterface);
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the trimmed text after each edit, so pasted input is caught as well as
                // typed characters.
                String nameText = name.getText().toString().trim();
                if (ContainDigit.containDigit(nameText) || ContainLetter.ContainLetter(nameText)) {
                    Toast.makeText(IdentifyAndBindBankCardActivity.this, "姓名不能包含数字或者英文字母,请重新输入!", Toast.LENGTH_SHORT).show();
                    // Clearing the field triggers afterTextChanged again, this time with empty
                    // text.
                    name.setText("");
                }
            }
        });


        // These work because BaseActivity acts as a View.OnClickListener; all four taps arrive at
        // onClick.
        province.setOnClickListener(this);
        city.setOnClickListener(this);
        bankname.setOnClickListener(this);
        tijiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the submit button has a case; taps on province, city and bank name reach default
        // and do nothing here.
        switch (view.getId()) {
            case R.id.tijiao:
                // Must run first because it resets and then sets the flag that postMessages
                // receives.
                jiaoyan();
                postMessages(flag);
                break;
            default:
                break;
        }
    }

    /**
     * Requires name, ID, card number and phone to be non-blank; bank name, province and city are
     * not checked. It then validates the ID before the phone, shows a toast for the first failure,
     * and sets flag to true only if both pass.
     */
    private void jiaoyan() {
        flag = false;
        String namestring = name.getText().toString().trim();
        String idstring = idnumeber.getText().toString().trim();
        String bankcardstring = cardnumber.getText().toString().trim();
        String phonestring = phonenumber.getText().toString().trim();
        if (!(TextUtils.isEmpty(namestring) || TextUtils.isEmpty(idstring) || TextUtils.isEmpty(bankcardstring)
                || TextUtils.isEmpty(phonestring))) {

            if (!IDIsRight.iD(idstring)) {
                Toast.makeText(this, "您填写的身份证号码不符合规范,请检查后重新填写!!", Toast.LENGTH_SHORT).show();
            } else if (!PhoneIsRight.phoneIsRight(phonestring)) {
                Toast.makeText(this, "您填写的手机号码不符合规范,请检查后重新填写!!", Toast.LENGTH_SHORT).show();
            } else {
                //判断之后等于true
                flag = true;
            }
        } else {
            Toast.makeText(this, "以上内容均不能为空,请检查后认真填写!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * The parameter shadows the field; a false value shows a failure toast and true does nothing
     * here.
     */
    private void postMessages(boolean flag) {
        if (!flag) {
            Toast.makeText(this,"提交失败",Toast.LENGTH_SHORT).show();
        }
    }
}

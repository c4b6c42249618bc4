/*
 * Collects a replacement bank card number and a province, city and bank, each picked from a list
 * the server supplies, then passes them to UploadBankCardActivity. The province and supported-bank
 * lists are requested on create and shown in wheel-picker dialogs. The city list is requested for
 * the chosen province each time the city field is tapped. Each picker turns the selected position
 * into an index into the matching stored response list to get the code passed on, so each name
 * list must stay in the same order as its response list. Changing the province text clears the
 * chosen city and its code.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Banks;
import com.belvifen.kqjr.bean.valueobject.Citys;
import com.belvifen.kqjr.bean.valueobject.Provinces;
import com.belvifen.kqjr.bean.valueobject.SupportBanks;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.CitysHttpinterface;
import com.belvifen.kqjr.http.httpinterface.ProvincesHttpinterface;
import com.belvifen.kqjr.http.httpinterface.SupportBanksHttpIterface;
import com.belvifen.kqjr.utils.AppManager;
import com.belvifen.kqjr.utils.BankCardReplace;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.belvifen.kqjr.widget.dialog.WheelPickerDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 修改银行卡界面
 */
public class UpdateBankCardActivity extends BaseActivity implements View.OnClickListener {

    private WheelPickerDialog provinceDialog;
    private WheelPickerDialog cityDialog;
    private WheelPickerDialog dialog3;
    private WheelPickerDialog bankDialog;
    @BindView(R.id.ct_titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.txt_city)
    TextView txt_city; //城市
    @BindView(R.id.txt_bankname)
    TextView txt_bankname; //所有银行卡
    @BindView(R.id.edit_cardnumber)
    EditText edit_cardnumber;

    @BindView(R.id.txt_province)
    TextView txt_province;
    /**
     * Raw response entries, kept beside the name lists below; a picker's selected position indexes
     * into these to read the province, city or bank code.
     */
    private List<Provinces.ThirdpayFuiouCityVOSBean> thirdpayFuiouCityVOS = new ArrayList<>();
    private List<Citys.ThirdpayFuiouCityVOSBean> thirdpayFuiouCityVOS1 = new ArrayList<>();
    private List<Banks.ThirdpayFuiouCityBankVOsBean> thirdpayFuiouCityBankVOs = new ArrayList<>();
    private List<SupportBanks.ThirdpayFuiouBankCodeSupportVOsBean> thirdpayFuiouBankCodeSupportVOs = new ArrayList<>();
    /**
     * Display names handed to the pickers; name i comes from entry i of the matching response list
     * above.
     */
    private List<String> provincesData = new ArrayList<>();
    private List<String> citysData = new ArrayList<>();
    private List<String> banksData = new ArrayList<>();
    private List<String> supportbanksData = new ArrayList<>();
    /**
     * Selection state filled only by picker callbacks; the submit handler requires cityCode,
     * bankId and provinceCode to be non-empty, while bankName is forwarded without a check.
     */
    private String cityCode;
    private String bankId;
    private String bankName;
    private String provinceCode;//省代码
    @BindView(R.id.tijiao)
    Button tijiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_bank_card);
        // Opens a web page on top of this screen; the rest of onCreate still runs and sets this
        // activity up underneath it.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url",Config.onServer("http://203.0.113.10:9805/notice/h5.html"));
        startActivity(intent);
        // Views must be bound before Initlistener and the picker setup use titleBar, tijiao and
        // the text views.
        ButterKnife.bind(this);
        Initlistener();
        // Both requests are asynchronous, so the dialogs built below get the lists as they stand
        // now; onClick passes the lists again when they are non-empty.
        requestProvinces();
        //请求支持的银行
        requestSupportBanks();
        AppManager.getInstance().addActivity(this);
        // provinceDialog and bankDialog must exist before any tap, because onClick calls
        // setList_items and show on them; cityDialog is only built when the city field is tapped.
        ChoseProvice();
        ChoseFoiouBank();

    }

    public void Initlistener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //提交银行卡信息
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String bankcard = edit_cardnumber.getText().toString();

                Log.d("msg", "onClick: " + BankCardReplace.getStarString(bankcard, 4, 4) + "---" + provinceCode + "---" + cityCode + "----" + bankId + "---" + bankName);
                // TextUtils.isEmpty treats null and "" alike, so a province never picked, or a
                // city cleared by the province watcher, both block submission.
                if (TextUtils.isEmpty(bankcard) || TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(bankId)) {
                    Toast.makeText(UpdateBankCardActivity.this, "请填写相关信息", Toast.LENGTH_SHORT).show();
                } else {
                    // Keys must match the ones UploadBankCardActivity.initData reads back.
                    Intent intent = new Intent(UpdateBankCardActivity.this, UploadBankCardActivity.class);
                    intent.putExtra("provinceCode", provinceCode);
                    intent.putExtra("cityCode", cityCode);
                    intent.putExtra("bankname", bankName);
                    intent.putExtra("bankcard", bankcard);
                    intent.putExtra("bankId", bankId);
                    startActivity(intent);
                }
            }
        });
        //省份改变时清空已选城市
        txt_province.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                txt_city.setText("");
                cityCode = "";
            }
        });
    }

    @OnClick({R.id.txt_bankname, R.id.txt_province, R.id.txt_city})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.txt_bankname://所有的支持银行
                // With banks loaded, the dialog's items are refreshed; otherwise the list is
                // requested again, and the dialog opens straight away with whatever it already
                // holds.
                if (supportbanksData != null && supportbanksData.size() != 0) {
                    bankDialog.setList_items(supportbanksData);
                } else {
                    requestSupportBanks();
                }
                bankDialog.show(this.getSupportFragmentManager(), WheelPickerDialog.TAG);
                break;

            case R.id.txt_province:
                if (provincesData != null && provincesData.size() != 0) {
                    provinceDialog.setList_items(provincesData);
                } else {
                    requestProvinces();
                }
                provinceDialog.show(this.getSupportFragmentManager(), WheelPickerDialog.TAG);
                break;
            case R.id.txt_city:
                // Old city names are cleared here because the city response handler only appends.
                if (citysData != null && citysData.size() != 0) {
                    citysData.clear();
                }
                // requestCitys posts asynchronously, so ChoseCity has already built a fresh
                // cityDialog by the time the response shows it; with no province chosen no request
                // is sent and no city dialog appears.
                requestCitys();
                ChoseCity();

        }
    }

    /**
     * 请求所有省份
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
                    provincesData.clear();
                    // Stores the response list and appends each province name in the same order,
                    // so picker position 1 of ["A","B"] reads the code of entry 1; an empty
                    // response clears provincesData but leaves thirdpayFuiouCityVOS as it was.
                    for (int i = 0; i < result.getThirdpayFuiouCityVOS().size(); i++) {
                        thirdpayFuiouCityVOS = result.getThirdpayFuiouCityVOS();
                        provincesData.add(result.getThirdpayFuiouCityVOS().get(i).getProvinceName());
                    }
                }

            }
        };

        HttpUtil.post(this, params, provincesHttpinterface);

    }

    /**
     * 请求省份下的城市
     */
    private void requestCitys() {

        // provinceCode is null until a province is picked; nothing is requested before then.
        if (provinceCode != null) {

            HttpParam map = new HttpParam();
            map.put("provinceCode", provinceCode);
            CitysHttpinterface citysHttpinterface = new CitysHttpinterface() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(BaseResultBody baseResult, Citys result, int id) {
                    if (result != null) {
                        for (int i = 0; i < result.getThirdpayFuiouCityVOS().size(); i++) {
                            thirdpayFuiouCityVOS1 = result.getThirdpayFuiouCityVOS();
                            citysData.add(result.getThirdpayFuiouCityVOS().get(i).getCityName());
                        }
                    }
                    // 城市到了再弹出选择框
                    try {
                        // The dialog is removed before show so it can be added again even if an
                        // earlier instance is still attached; any exception is printed and the
                        // dialog is not shown.
                        getSupportFragmentManager().beginTransaction().remove(cityDialog).commit();
                        cityDialog.show(getSupportFragmentManager(), WheelPickerDialog.TAG);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            };

            HttpUtil.post(this, map, citysHttpinterface);

        }
    }

    /**
     * 请求所有的支持银行
     */
    private void requestSupportBanks() {
        HttpParam params = new HttpParam();
        SupportBanksHttpIterface supportbanksHttpinterface = new SupportBanksHttpIterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, SupportBanks result, int id) {
                if (result != null) {
                    supportbanksData.clear();
                    // Same order rule as for provinces: bank name i matches entry i of
                    // thirdpayFuiouBankCodeSupportVOs.
                    for (int i = 0; i < result.getThirdpayFuiouBankCodeSupportVOs().size(); i++) {
                        thirdpayFuiouBankCodeSupportVOs = result.getThirdpayFuiouBankCodeSupportVOs();
                        supportbanksData.add(result.getThirdpayFuiouBankCodeSupportVOs().get(i).getBankName());
                    }
                }

            }
        };

        HttpUtil.post(this, params, supportbanksHttpinterface);

    }

    private void ChoseProvice() {

        provinceDialog = new WheelPickerDialog(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                txt_province.setText(data.toString());
                // position indexes the stored province entries; this relies on provincesData and
                // thirdpayFuiouCityVOS having the same order and length.
                provinceCode = thirdpayFuiouCityVOS.get(position).getProvinceCode();

            }
        });
        provinceDialog.setList_items(provincesData);
    }

    /**
     * 选择富友所支持的银行
     */
    private void ChoseFoiouBank() {

        bankDialog = new WheelPickerDialog(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                bankName = data.toString();
                txt_bankname.setText(bankName);
                // The bounds check skips the lookup when the stored entries are shorter than the
                // shown names; concatenating "" turns the bank code into a String, whatever its
                // type.
                if (position < thirdpayFuiouBankCodeSupportVOs.size()) {
                    bankId = thirdpayFuiouBankCodeSupportVOs.get(position).getBankCode() + "";
                }
            }
        });

        bankDialog.setList_items(supportbanksData);

    }

    private void ChoseCity() {

        cityDialog = new WheelPickerDialog(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                txt_city.setText(data.toString());
                // When position is out of range, cityCode keeps its old value, which is "" after a
                // province change.
                if (position < thirdpayFuiouCityVOS1.size()) {
                    cityCode = thirdpayFuiouCityVOS1.get(position).getCityCode();
                }

            }

        });
        // Each call makes a new dialog over citysData, which the city response then fills.
        cityDialog.setList_items(citysData);
    }


}

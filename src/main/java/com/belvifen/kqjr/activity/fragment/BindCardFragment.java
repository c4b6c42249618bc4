/*
 * Collects a user's name, ID number, card number and phone number, plus a province, city and bank
 * chosen from wheel-picker dialogs, and posts them as a card-binding request. Province and
 * supported-bank lists are fetched when the view is created. Each is kept as a pair of lists:
 * display names for the picker, and full records read by the picked position to get codes. Picking
 * a province clears the city, and tapping the city field fetches that province's cities and shows
 * the city dialog when they arrive. Submitting checks the text fields first, only a passing check
 * sends the request, and a result code of 1 finishes the host activity.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.android.baselibrary.AbsFragment;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Banks;
import com.belvifen.kqjr.bean.valueobject.Citys;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Provinces;
import com.belvifen.kqjr.bean.valueobject.SupportBanks;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.BanksHttpinterface;
import com.belvifen.kqjr.http.httpinterface.BindBankCardHttpInterface;
import com.belvifen.kqjr.http.httpinterface.CitysHttpinterface;
import com.belvifen.kqjr.http.httpinterface.ProvincesHttpinterface;
import com.belvifen.kqjr.http.httpinterface.SupportBanksHttpIterface;
import com.belvifen.kqjr.utils.ContainDigit;
import com.belvifen.kqjr.utils.ContainLetter;
import com.belvifen.kqjr.utils.IDIsRight;
import com.belvifen.kqjr.utils.PhoneIsRight;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.dialog.WheelPickerDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * A single onClick handles taps on the province, city, bank and submit views, dispatching by view
 * id.
 */
public class BindCardFragment extends AbsFragment implements View.OnClickListener{

    /**姓名**/
    @BindView(R.id.name)
    EditText name;
    /**身份证号**/
    @BindView(R.id.idnumeber)
    EditText idnumeber;
    /**省份**/
    @BindView(R.id.province)
    TextView province;
    /**城市**/
    @BindView(R.id.city)
    TextView city;
    /**选择银行**/
    @BindView(R.id.bankname)
    TextView bankname;
    /**银行卡号**/
    @BindView(R.id.cardnumber)
    EditText cardnumber;
    /**手机号**/
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    /**提交按钮**/
    @BindView(R.id.tijiao)
    Button tijiao;
    public static final String TAG = BindCardFragment.class.getSimpleName();
    private String namestring;
    private String idstring;
    private String bankcardstring;
    private String phonestring;
    /**
     * Set by the city picker and reset to an empty string whenever the province text changes; sent
     * as cityId.
     */
    private String cityCode;
    /**
     * Null until a province is picked; requestCitys sends nothing while it is null.
     */
    private String provinceCode;
    /**
     * Holds the bank code from the supported-bank picker, or the record id from the bank picker;
     * sent as parentBankId.
     */
    private String bankId;
    private String bankName;
    WheelPickerDialog provinceDialog;
    WheelPickerDialog cityDialog;
    WheelPickerDialog bankDialog;
    WheelPickerDialog supportBankDialog;
    /**
     * Record lists replaced by each server response; record i corresponds to the i-th name in the
     * matching display list below.
     */
    List<Provinces.ThirdpayFuiouCityVOSBean> thirdpayFuiouCityVOS = new ArrayList<>();
    List<Citys.ThirdpayFuiouCityVOSBean> thirdpayFuiouCityVOS1 = new ArrayList<>();
    List<Banks.ThirdpayFuiouCityBankVOsBean> thirdpayFuiouCityBankVOs = new ArrayList<>();
    List<SupportBanks.ThirdpayFuiouBankCodeSupportVOsBean> thirdpayFuiouBankCodeSupportVOs = new ArrayList<>();



    /**
     * Display names given to the pickers. The response callbacks and the city tap clear and refill
     * these same list objects instead of replacing them, and onClick passes them to setList_items
     * again before showing a dialog.
     */
    List<String> provincesData =  new ArrayList<>();
    List<String> citysData =  new ArrayList<>();
    List<String> banksData =  new ArrayList<>();
    List<String> supportbanksData =  new ArrayList<>();
    /**
     * Written by jiaoyan and read by postMessages; true only after every field check passed.
     */
    private boolean flag = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views marked with BindView stay null until ButterKnife.bind runs here, so no other setup
        // can come before this.
        View view = inflater.inflate(R.layout.fragment_not_bindcard, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opens WebActivity over this fragment with a notice page address passed through
        // Config.onServer under the "url" extra. The listeners, requests and dialogs below are set
        // up regardless.
        startActivity(new Intent(getActivity(), WebActivity.class)
                .putExtra("url", Config.onServer("http://203.0.113.10:9805/notice/h5.html")));
        initListener();
        requestProvinces();
        requestSupportBanks();
        setupSupportBankDialog();
        setupProvinceDialog();
    }
    /**
     * The picker's listener stores both the shown bank name and the bank code of the record at the
     * picked position.
     */
    private void setupSupportBankDialog() {
        supportBankDialog = new WheelPickerDialog(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                bankName=data.toString();
                bankname.setText(bankName);
                // If the records are shorter than the shown names, for example before the response
                // arrives, the name still updates but bankId keeps its previous value.
                if(position<thirdpayFuiouBankCodeSupportVOs.size()){
                    bankId=thirdpayFuiouBankCodeSupportVOs.get(position).getBankCode()+"";
                }
            }
        });
        supportBankDialog.setList_items(supportbanksData);
    }

    /**
     * Posts with no parameters. Errors are ignored, so the lists keep whatever they held before.
     */
    private void requestSupportBanks() {
        HttpParam params = new HttpParam();
        SupportBanksHttpIterface supportbanksHttpinterface = new SupportBanksHttpIterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, SupportBanks result, int id) {
                if(result!=null) {
                    // Names are cleared and then rebuilt one per record in response order, so
                    // picker position i maps to record i.
                    supportbanksData.clear();
                    for (int i = 0; i<result.getThirdpayFuiouBankCodeSupportVOs().size(); i++) {
                        thirdpayFuiouBankCodeSupportVOs = result.getThirdpayFuiouBankCodeSupportVOs();
                        supportbanksData.add(result.getThirdpayFuiouBankCodeSupportVOs().get(i).getBankName());
                    }
                }
            }

        };
        HttpUtil.post(getActivity(), params, supportbanksHttpinterface);

    }
    /**
     * There is no bounds check here, so a picked position must lie inside the province records
     * list.
     */
    private void setupProvinceDialog() {
        provinceDialog = new WheelPickerDialog(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Setting the province text fires the province TextWatcher, which clears the city
                // and cityCode.
                province.setText(data.toString());
                provinceCode=thirdpayFuiouCityVOS.get(position).getProvinceCode();

            }
        });
        provinceDialog.setList_items(provincesData);

    }
    private void requestProvinces() {
        HttpParam params = new HttpParam();
        ProvincesHttpinterface provincesHttpinterface = new ProvincesHttpinterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, Provinces result, int id) {
                if(result!=null) {
                    provincesData.clear();
                    for (int i = 0; i<result.getThirdpayFuiouCityVOS().size(); i++) {
                        thirdpayFuiouCityVOS = result.getThirdpayFuiouCityVOS();
                        provincesData.add(result.getThirdpayFuiouCityVOS().get(i).getProvinceName());
                    }
                }

            }

        };
        HttpUtil.post(getActivity(), params, provincesHttpinterface);
    }

    private void initListener() {

        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit on the trimmed text. If either helper check reports a
                // match, a toast is shown and the field is emptied.
                String nameText= name.getText().toString().trim();
                boolean digit = ContainDigit.containDigit(nameText);
                if (digit||ContainLetter.ContainLetter(nameText)) {
                    Toast.makeText(getActivity(), "姓名不能包含数字或者英文字母,请重新输入!", Toast.LENGTH_SHORT).show();
                    // Clearing the field re-enters this watcher with empty text.
                    name.setText("");
                }
            }
        });

        province.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A new province invalidates any chosen city, so both the shown city and its code
                // are cleared.
                city.setText("");
                cityCode = "";
            }
        });
        province.setOnClickListener(this);
        city.setOnClickListener(this);
        bankname.setOnClickListener(this);
        tijiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bankname:
                // If names are already loaded they are handed to the dialog. Otherwise another
                // request is fired, but the dialog is still shown at once and may be empty until a
                // later tap.
                if(supportbanksData != null && supportbanksData.size() != 0) {
                    supportBankDialog.setList_items(supportbanksData);
                }else{
                    requestSupportBanks();
                }
                supportBankDialog.show(getFragmentManager(),WheelPickerDialog.TAG);
                break;
            case R.id.province:
                if(provincesData != null && provincesData.size() != 0) {
                    provinceDialog.setList_items(provincesData);
                }else{
                    requestProvinces();
                }
                provinceDialog.show(getFragmentManager(),WheelPickerDialog.TAG);
                break;
            case R.id.city:

                // The old province's cities are cleared first, because the city response appends
                // names. The dialog is rebuilt here but is shown by the response callback in
                // requestCitys, not by this tap.
                if (citysData != null) {
                    citysData.clear();
                }
                requestCitys();
                setupCityDialog();
                break;
            case R.id.tijiao:
                // jiaoyan sets flag synchronously, so postMessages sees the result of this check.
                jiaoyan();
                postMessages(flag);
                break;
            default:
                break;
        }

    }

    /**
     * Works like the supported-bank picker, but takes the record's id rather than a bank code.
     */
    private void setupBankDialog() {

        bankDialog = new WheelPickerDialog(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                bankName =data.toString();
                bankname.setText(bankName);
                if(position<thirdpayFuiouCityBankVOs.size()){
                    bankId=thirdpayFuiouCityBankVOs.get(position).getId()+"";
                }
            }
        });
        bankDialog.setList_items(banksData);
    }


    /**
     * Only sends when cityCode is non-null. The response appends to banksData without clearing it
     * first.
     */
    private void requestBanks() {
        if(cityCode!=null) {
            HttpParam map = new HttpParam();
            map.put("cityId", cityCode);
            BanksHttpinterface banksHttpinterface = new BanksHttpinterface() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(BaseResultBody baseResult, Banks result, int id) {
                    if (result != null) {
                        for (int i = 0; i<result.getThirdpayFuiouCityBankVOs().size(); i++) {
                            thirdpayFuiouCityBankVOs = result.getThirdpayFuiouCityBankVOs();
                            banksData.add(result.getThirdpayFuiouCityBankVOs().get(i).getBankName());
                        }
                    }

                }
            };
            HttpUtil.post(getActivity(), map, banksHttpinterface);
        }
    }

    private void setupCityDialog() {
        cityDialog = new WheelPickerDialog(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                city.setText(data.toString());
                // An out-of-range position updates the shown city but leaves cityCode unchanged.
                if(position<thirdpayFuiouCityVOS1.size()){
                    cityCode =thirdpayFuiouCityVOS1.get(position).getCityCode();
                }
            }
        });
        cityDialog.setList_items(citysData);

    }

    /**
     * Tapping the city before any province is picked sends nothing, leaving citysData empty and no
     * dialog shown.
     */
    private void requestCitys() {
        if(provinceCode!=null) {
            HttpParam map = new HttpParam();
            map.put("provinceCode", provinceCode);

            CitysHttpinterface citysHttpinterface = new CitysHttpinterface() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(BaseResultBody baseResult, Citys result, int id) {
                    if (result != null) {
                        for (int i = 0; i<result.getThirdpayFuiouCityVOS().size(); i++) {
                            thirdpayFuiouCityVOS1 = result.getThirdpayFuiouCityVOS();
                            citysData.add(result.getThirdpayFuiouCityVOS().get(i).getCityName());
                        }
                    }
                    // 城市到了再弹出选择框
                    try{
                        // Any earlier instance of the dialog fragment is removed before it is
                        // shown again. Exceptions, such as when the fragment is no longer
                        // attached, are printed and the dialog is then not shown.
                        getFragmentManager().beginTransaction().remove(cityDialog).commit();
                        cityDialog.show(getFragmentManager(),WheelPickerDialog.TAG);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            };
            HttpUtil.post(getActivity(), map, citysHttpinterface);
        }
    }

    /**
     * Checks stop at the first failure, in this order: all four trimmed fields non-empty, then the
     * ID number, then the phone number. Province, city and bank are not checked. Example: an empty
     * phone field shows the "cannot be empty" toast and leaves flag false, so postMessages then
     * shows a second "提交失败" toast.
     */
    private void jiaoyan() {
        flag = false;
        namestring = name.getText().toString().trim();
        idstring = idnumeber.getText().toString().trim();
        bankcardstring = cardnumber.getText().toString().trim();
        phonestring = phonenumber.getText().toString().trim();
        if(!TextUtils.isEmpty(namestring)&&!TextUtils.isEmpty(idstring)&&!TextUtils.isEmpty(bankcardstring)
                &&!TextUtils.isEmpty(phonestring)){
            if(IDIsRight.iD(idstring)) {
                if(PhoneIsRight.phoneIsRight(phonestring)) {

                    flag = true;
                }else{
                    Toast.makeText(getActivity(), "您填写的手机号码不符合规范,请检查后重新填写", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(getActivity(), "您填写的身份证号码不符合规范,请检查后重新填写", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getActivity(), "以上内容均不能为空,请检查后认真填写", Toast.LENGTH_SHORT).show();
        }

    }

    private void postMessages(boolean flag) {
        if(flag){
            postBankCardMessages();
        }else{
            Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void postBankCardMessages() {
        HttpParam map = new HttpParam();
        // Values come from the strings captured by jiaoyan and from the picker selections.
        // cityCode and bankId are sent as they stand, even when no city or bank was picked, and
        // email is always sent empty.
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("real_name", namestring);
        map.put("idCard", idstring);
        map.put("mobile",phonestring);
        map.put("email", "");
        map.put("cityId", cityCode);
        map.put("parentBankId", bankId);
        System.out.println("银行id"+bankId);
        map.put("parentBankName", bankName);
        System.out.println("银行名称"+bankName);
        map.put("bankCard", bankcardstring);
        BindBankCardHttpInterface bindbankcardHttpinterface = new BindBankCardHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                // Code 1 means success and closes the host activity; any other code shows the
                // server's message.
                if(result.getCode()==1){
                    getActivity().finish();
                    Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        };
        HttpUtil.post(getActivity(), map, bindbankcardHttpinterface);
    }

}

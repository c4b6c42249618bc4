/*
 * Dialog that estimates investment income. It shows a product's term and rate, and it recomputes
 * an expected return each time the entered amount is edited. Callers must pass rate and day
 * through the setters before the view exists, because initView reads them only once to fill the
 * labels, while the text watcher reads both again on every change. onCreateView inflates the
 * layout through the base class and binds the annotated views. onViewCreated then fills the labels
 * and wires the listeners.
 */
package com.belvifen.kqjr.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.IncomeCalculateUtil;
import com.belvifen.kqjr.utils.ProductUtil;

@SuppressLint("ValidFragment")
public class CalculatorDialog extends BaseFragmentDailog {
    public static final String TAG = CalculatorDialog.class.getSimpleName();
    /**
     * Boxed, so it stays null until setRate is called; initView shows 0 in that case.
     */
    Double rate;
    String day;

    @BindView(R.id.layout_dialog_root)
    View layout_dialog_root;
    @BindView(R.id.imageView_close)
    View imageView_close;
    @BindView(R.id.editText_amount)
    EditText editTextAmount;
    @BindView(R.id.textView_calculator_money)
    TextView textView_calculator_money;
    @BindView(R.id.textView_calculator_investment_time)
    TextView textViewCalculatorInvestmentTime;
    @BindView(R.id.textView_calculator_percentage)
    TextView textViewCalculatorPercentage;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    /**
     * Tapping the outer root layout or the close icon dismisses the dialog.
     */
    private void initListener() {
        layout_dialog_root.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                dismiss();
            }
        });
        imageView_close.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                dismiss();
            }
        });
        editTextAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, deletions included. It passes the raw amount text, the
                // rate turned into a string and the day string to IncomeCalculateUtil, then shows
                // the double in its default string form, so a result of 100 appears as "100.0".
                double result = IncomeCalculateUtil.calculate(editTextAmount.getText().toString(),rate+"",day);
                textView_calculator_money.setText(result+"");
            }
        });
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public void setDay(String day) {
        this.day = day;
    }

    private void initView() {
        ButterKnife.bind(this, getView());
        textViewCalculatorInvestmentTime.setText("");
        textViewCalculatorPercentage.setText("");
        textView_calculator_money.setText("0");
        // The day string is put before the unit character unchanged, so "30" is shown as "30天".
        textViewCalculatorInvestmentTime.setText(day+"天");
        double _rate=0;
        // Unboxing a null rate throws, and the empty catch then leaves _rate at 0, so the
        // percentage label still gets a value.
        try{
            _rate=rate;
        }catch (Exception e){}
        textViewCalculatorPercentage.setText(ProductUtil.displayRate(_rate));

    }


    @Override
    public int inflateLayoutId() {
        return R.layout.dialog_calculator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root_view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, root_view);
        return root_view;
    }
}

/*
 * Dialog that shows a list of strings on a wheel picker and reports selections to the listener
 * passed to its constructor. The list is handed to the picker only once, when the view is created,
 * so setList_items must be called before that. Tapping the background dismisses the dialog.
 */
package com.belvifen.kqjr.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.common.LimitOnClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class WheelPickerDialog extends BaseFragmentDailog {
    List<String> data = new ArrayList<>();
    List<Integer> imgs = new ArrayList<>();
    /**
     * Supplied only by the constructor, and attached to the picker in initView.
     */
    WheelPicker.OnItemSelectedListener listener;
    public static final String TAG=WheelPickerDialog.class.getSimpleName();

    View layout_background;
    WheelPicker wheelPicker;

    public WheelPickerDialog(WheelPicker.OnItemSelectedListener listener){
        this.listener=listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        layout_background=view.findViewById(R.id.layout_background);
        wheelPicker=(WheelPicker)view.findViewById(R.id.wheelPicker);
        wheelPicker.setItemAlign(0);
        // Passes the current list reference; replacing data later through setList_items does not
        // reach a picker that already exists.
        wheelPicker.setData(data);
        layout_background.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                dismiss();
            }
        });
        if(wheelPicker!=null){
            wheelPicker.setOnItemSelectedListener(listener);
        }
    }


    @Override
    public int inflateLayoutId() {
        return R.layout.dialog_wheel_picker;
    }

    public void setList_items(List<String> list_items) {
        // A null list is ignored and the previous one kept; a non-null list is stored by
        // reference, not copied.
        if (list_items != null) {
            this.data = list_items;
        }
    }

    /**
     * Stores list_items under the same null rule as the single-argument form.
     */
    public void setList_items(List<Integer> imgs, List<String> list_items) {
        if (list_items != null) {
            this.data = list_items;
        }
    }

    /**
     * Empties whichever list data refers to, so after setList_items this also empties the caller's
     * own list.
     */
    public void clear() {
            this.data.clear();
    }

}

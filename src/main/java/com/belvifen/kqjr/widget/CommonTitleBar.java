/*
 * Builds a title bar with optional left and right text buttons, left and right icons, a centered
 * title and a background. The two-argument constructor reads all settings from the CommonTitleBar
 * styleable into fields and inflates view_title_bar; onFinishInflate then binds the child views
 * and applies those fields. The public setters that touch the cached child views therefore work
 * only after onFinishInflate has run. Click listeners go on the whole left and right areas,
 * wrapped in LimitOnClickListener.
 */
package com.belvifen.kqjr.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.common.LimitOnClickListener;

public class CommonTitleBar extends RelativeLayout {
    private int titleColor;
    private int bgColor;
    private int bgRes;
    private int leftBtnIconId;
    private int rightBtnIconId;
    private String bgStyle;
    private String titleTxtStr;
    private String leftBtnStr;
    private String rightBtnStr;

    private int leftBtnTxtColor;
    private int rightBtnTxtColor;

    private TextView leftButton;
    private ImageView leftButtonImg;
    private TextView middleButton;
    private TextView rightButton;
    private ImageView rightButtonImg;
    private static final int BTN_LIMIT_TIME = 500;

    /**
     * Reads no attributes and inflates no layout, so the child view fields stay null on this path.
     */
    public CommonTitleBar(Context context) {
        super(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);


        // The indices below are positions in the styleable array and must match its attribute
        // order; resource ids default to 0, meaning none, and the three text colors default to
        // white.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);

        leftBtnStr = arr.getString(2);
        leftBtnIconId = arr.getResourceId(1, 0);
        titleTxtStr = arr.getString(4);
        rightBtnStr = arr.getString(8);
        rightBtnIconId = arr.getResourceId(10, 0);
        bgStyle = arr.getString(0);
        titleColor = arr.getColor(5, getResources().getColor(com.lling.photopicker.R.color.white));
        bgColor = arr.getColor(6, getResources().getColor(R.color.colorDefault));
        // A nonzero background resource takes precedence over bgColor in onFinishInflate.
        bgRes = arr.getResourceId(7,0);
        rightBtnTxtColor = arr.getColor(9,getResources().getColor(com.lling.photopicker.R.color.white));
        leftBtnTxtColor = arr.getColor(3,getResources().getColor(com.lling.photopicker.R.color.white));

        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);

        // In the layout editor only a default background is applied; onFinishInflate skips its
        // binding there.
        if (isInEditMode()) {
            findViewById(R.id.title_out_frame).setBackgroundResource(R.color.colorDefault);
        }
        // The TypedArray is released only after every value has been copied into fields; it must
        // not be read after this.
        arr.recycle();
    }

    @Override
    protected void onFinishInflate() {
        // Binds the five child views, then shows each icon only when its id is nonzero and routes
        // the stored strings through the public setters, so empty text hides its view.
        if (!isInEditMode()) {
            leftButtonImg = (ImageView) findViewById(R.id.title_left_btn);
            leftButton = (TextView) findViewById(R.id.title_left);
            middleButton = (TextView) findViewById(R.id.title_middle);
            rightButtonImg = (ImageView) findViewById(R.id.title_right_btn);
            rightButton = (TextView) findViewById(R.id.title_right);

            if (leftBtnIconId != 0) {
                leftButtonImg.setImageResource(leftBtnIconId);
                leftButtonImg.setVisibility(VISIBLE);
            } else {
                leftButtonImg.setVisibility(GONE);
            }

            if (rightBtnIconId != 0) {
                rightButtonImg.setImageResource(rightBtnIconId);
                rightButtonImg.setVisibility(VISIBLE);
            } else {
                rightButtonImg.setVisibility(GONE);
            }

            setLeftTxtBtn(leftBtnStr);
            setTitleTxt(titleTxtStr);
            setRightTxtBtn(rightBtnStr);

            if(bgRes!=0){
                 setTitleBarBackgroundResource(bgRes);
            }else{
                 setTitleBarBackgroundColor(bgColor);
            }

            super.onFinishInflate();

        }

    }

    /**
     * Empty or null text hides the button; otherwise the text is set with the color read from
     * attributes, so a later call can show or hide it again.
     */
    public void setRightTxtBtn(String btnTxt) {
        if (!TextUtils.isEmpty(btnTxt)) {
            rightButton.setText(btnTxt);
            rightButton.setVisibility(VISIBLE);
            rightButton.setTextColor(rightBtnTxtColor);
        } else {
            rightButton.setVisibility(GONE);
        }
    }

    public void setLeftTxtBtn(String leftBtnStr) {

        if (!TextUtils.isEmpty(leftBtnStr)) {
            leftButton.setText(leftBtnStr);
            leftButton.setVisibility(VISIBLE);
            leftButton.setTextColor(leftBtnTxtColor);

        } else {
            leftButton.setVisibility(GONE);
        }

    }

    public void setTitleTxt(String title) {
        if (!TextUtils.isEmpty(title)) {
            middleButton.setText(title);
            middleButton.setVisibility(VISIBLE);
            middleButton.setTextColor(titleColor);
        } else {
            middleButton.setVisibility(GONE);
        }
    }
    /**
     * These toggle the whole left or right area container, independent of the visibility the text
     * and icon setters give the views inside it.
     */
    public void hideLeftBtn(){
        findViewById(R.id.title_left_area).setVisibility(GONE);
    }
    public void hideRightBtn(){
        findViewById(R.id.title_right_area).setVisibility(GONE);
    }
    public void showLeftBtn(){
        findViewById(R.id.title_left_area).setVisibility(VISIBLE);
    }
    public void showRightBtn(){
        findViewById(R.id.title_right_area).setVisibility(VISIBLE);
    }

    /**
     * A null listener is ignored and leaves any earlier listener in place; otherwise the listener
     * is wrapped in LimitOnClickListener with BTN_LIMIT_TIME and attached to the whole left area
     * container.
     */
    public void setLeftBtnOnclickListener(final OnClickListener listener){
        if(listener!=null) {
            OnClickListener myListener = new LimitOnClickListener(BTN_LIMIT_TIME) {
                @Override
                public void onLimitClick(View v) {
                    listener.onClick(v);
                }
            };
            findViewById(R.id.title_left_area).setOnClickListener(myListener);
        }
    }
    public void setRightBtnOnclickListener(final OnClickListener listener){
        if(listener!=null) {
            OnClickListener myListener = new LimitOnClickListener(BTN_LIMIT_TIME) {
                @Override
                public void onLimitClick(View v) {
                    listener.onClick(v);
                }
            };
            findViewById(R.id.title_right_area).setOnClickListener(myListener);
        }
    }
    public void setTitleBarBackgroundColor(int color){
        findViewById(R.id.title_out_frame).setBackgroundColor(color);
    }
    public void setTitleBarBackgroundResource(int resId){
        findViewById(R.id.title_out_frame).setBackgroundResource(resId);
    }
    /**
     * A zero id is ignored and does not hide the icon, unlike the zero check in onFinishInflate.
     */
    public void setLeftButtonImg(int resId){
        if(resId!=0){
            leftButtonImg.setVisibility(VISIBLE);
            leftButtonImg.setImageResource(resId);
        }
    }

    public void setRightButtonImg(int resId) {
        if(resId!=0){
            rightButtonImg.setVisibility(VISIBLE);
            rightButtonImg.setImageResource(resId);
        }
    }

}

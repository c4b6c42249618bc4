/*
 * Shows a progress record of six stages as stacked rows, each paired with a time label. Every
 * constructor inflates the view_assets_record layout into this view, caches the six row containers
 * and six labels, then blanks the labels, so the fields are ready before any public method runs.
 * setState reveals rows cumulatively from the first stage up to the chosen one and shows the
 * connector line after each revealed row except the last one. The time setters fill labels
 * independently of the current state.
 */
package com.belvifen.kqjr.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symenix.xinrencaifu.R;

public class AssetsRecordView extends LinearLayout {
    /**
     * Row containers, one per stage in the order setState reveals them, toggled between VISIBLE
     * and GONE by setState.
     */
    View layout_buy_succeed,layout_incomeing,layout_dayend,layout_paybacking,layout_paybacked_backmoney,layout_backmoney;
    /**
     * Time labels for the six stages; each is assigned once in initView and must be non-null
     * before initText or a setter runs.
     */
    TextView textView_time_buy_succeed,textView_time_incomeing,textView_time_dayend,textView_time_paybacking, textView_time_paybacked_backmoney,textView_backmoney;

    public AssetsRecordView(Context context) {
        super(context);
        init(context);
    }

    public AssetsRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AssetsRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * TargetApi marks that the four-argument LinearLayout constructor exists only from API 21, so
     * this constructor must not be reached on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AssetsRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with this as root attaches the layout and returns this view, so the later lookups
     * search this view's own children. initView must run before initText, since initText
     * dereferences the fields initView assigns.
     */
    private void init(Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.view_assets_record, this);
        initView(view);
        initText(view);
    }

    /**
     * Overwrites whatever text the layout gives the six labels with an empty string, so every
     * stage starts without a time until a setter supplies one.
     */
    private void initText(View view) {
        textView_time_buy_succeed.setText("");
        textView_time_incomeing.setText("");
        textView_time_dayend.setText("");
        textView_time_paybacking.setText("");
        textView_time_paybacked_backmoney.setText("");
        textView_backmoney.setText("");
    }

    /**
     * Looks up each row and label once by id and keeps them in fields; an id missing from the
     * layout leaves its field null, and the first use of that field throws a NullPointerException.
     */
    private void initView(View view) {
        layout_buy_succeed= view.findViewById(R.id.layout_buy_succeed);
        layout_incomeing= view.findViewById(R.id.layout_incomeing);
        layout_dayend= view.findViewById(R.id.layout_dayend);
        layout_paybacking= view.findViewById(R.id.layout_paybacking);
        layout_paybacked_backmoney= view.findViewById(R.id.layout_paybacked_backmoney);
        layout_backmoney= view.findViewById(R.id.layout_backmoney);

        // These casts throw a ClassCastException during construction if any of these ids is not a
        // TextView in the layout.
        textView_time_buy_succeed=(TextView) view.findViewById(R.id.textView_time_buy_succeed);
        textView_time_incomeing=(TextView) view.findViewById(R.id.textView_time_incomeing);
        textView_time_dayend=(TextView) view.findViewById(R.id.textView_time_dayend);
        textView_time_paybacking=(TextView) view.findViewById(R.id.textView_time_paybacking);
        textView_time_paybacked_backmoney=(TextView) view.findViewById(R.id.textView_time_paybacked_backmoney);
        textView_backmoney=(TextView) view.findViewById(R.id.textView_backmoney);
    }

    /**
     * Each stage k (numbered 1 to 6 in State) makes rows 1 to k VISIBLE and the rest GONE, and
     * makes the first k-1 of the five connector lines VISIBLE and the rest INVISIBLE, so a line
     * appears only between two shown rows. For example state_dayend (3) shows the buy_succeed,
     * incomeing and dayend rows plus line_buy_succeed and line_incomeing. Lines use INVISIBLE,
     * which keeps their layout space, while rows use GONE, which removes it. A null state makes
     * the enum switch throw a NullPointerException.
     */
    public void setState(State state){
        switch (state){
            case state_buy_succeed:
                layout_buy_succeed.setVisibility(View.VISIBLE);
                layout_incomeing.setVisibility(View.GONE);
                layout_dayend.setVisibility(View.GONE);
                layout_paybacking.setVisibility(View.GONE);
                layout_paybacked_backmoney.setVisibility(View.GONE);
                layout_backmoney.setVisibility(View.GONE);

                // The line views are looked up by id on every call rather than cached; with only
                // the first row shown, all five lines are hidden.
                findViewById(R.id.line_buy_succeed).setVisibility(View.INVISIBLE);
                findViewById(R.id.line_incomeing).setVisibility(View.INVISIBLE);
                findViewById(R.id.line_dayend).setVisibility(View.INVISIBLE);
                findViewById(R.id.line_paybacking).setVisibility(View.INVISIBLE);
                findViewById(R.id.line_paybacked_backmoney).setVisibility(View.INVISIBLE);
                break;
            case state_incomeing:
                layout_buy_succeed.setVisibility(View.VISIBLE);
                layout_incomeing.setVisibility(View.VISIBLE);
                layout_dayend.setVisibility(View.GONE);
                layout_paybacking.setVisibility(View.GONE);
                layout_paybacked_backmoney.setVisibility(View.GONE);
                layout_backmoney.setVisibility(View.GONE);

                findViewById(R.id.line_buy_succeed).setVisibility(View.VISIBLE);
                findViewById(R.id.line_incomeing).setVisibility(View.INVISIBLE);
                findViewById(R.id.line_dayend).setVisibility(View.INVISIBLE);
                findViewById(R.id.line_paybacking).setVisibility(View.INVISIBLE);
                findViewById(R.id.line_paybacked_backmoney).setVisibility(View.INVISIBLE);
                break;
            case state_dayend:
                layout_buy_succeed.setVisibility(View.VISIBLE);
                layout_incomeing.setVisibility(View.VISIBLE);
                layout_dayend.setVisibility(View.VISIBLE);
                layout_paybacking.setVisibility(View.GONE);
                layout_paybacked_backmoney.setVisibility(View.GONE);
                layout_backmoney.setVisibility(View.GONE);

                findViewById(R.id.line_buy_succeed).setVisibility(View.VISIBLE);
                findViewById(R.id.line_incomeing).setVisibility(View.VISIBLE);
                findViewById(R.id.line_dayend).setVisibility(View.INVISIBLE);
                findViewById(R.id.line_paybacking).setVisibility(View.INVISIBLE);
                findViewById(R.id.line_paybacked_backmoney).setVisibility(View.INVISIBLE);
                break;
            case state_paybacking:
                layout_buy_succeed.setVisibility(View.VISIBLE);
                layout_incomeing.setVisibility(View.VISIBLE);
                layout_dayend.setVisibility(View.VISIBLE);
                layout_paybacking.setVisibility(View.VISIBLE);
                layout_paybacked_backmoney.setVisibility(View.GONE);
                layout_backmoney.setVisibility(View.GONE);

                findViewById(R.id.line_buy_succeed).setVisibility(View.VISIBLE);
                findViewById(R.id.line_incomeing).setVisibility(View.VISIBLE);
                findViewById(R.id.line_dayend).setVisibility(View.VISIBLE);
                findViewById(R.id.line_paybacking).setVisibility(View.INVISIBLE);
                findViewById(R.id.line_paybacked_backmoney).setVisibility(View.INVISIBLE);
                break;
            case state_paybacked_backmoney:
                layout_buy_succeed.setVisibility(View.VISIBLE);
                layout_incomeing.setVisibility(View.VISIBLE);
                layout_dayend.setVisibility(View.VISIBLE);
                layout_paybacking.setVisibility(View.VISIBLE);
                layout_paybacked_backmoney.setVisibility(View.VISIBLE);
                layout_backmoney.setVisibility(View.GONE);

                findViewById(R.id.line_buy_succeed).setVisibility(View.VISIBLE);
                findViewById(R.id.line_incomeing).setVisibility(View.VISIBLE);
                findViewById(R.id.line_dayend).setVisibility(View.VISIBLE);
                findViewById(R.id.line_paybacking).setVisibility(View.VISIBLE);
                findViewById(R.id.line_paybacked_backmoney).setVisibility(View.INVISIBLE);
                break;
            // The last stage shows every row and all five lines the code toggles.
            case state_backmoney:
                layout_buy_succeed.setVisibility(View.VISIBLE);
                layout_incomeing.setVisibility(View.VISIBLE);
                layout_dayend.setVisibility(View.VISIBLE);
                layout_paybacking.setVisibility(View.VISIBLE);
                layout_paybacked_backmoney.setVisibility(View.VISIBLE);
                layout_backmoney.setVisibility(View.VISIBLE);

                findViewById(R.id.line_buy_succeed).setVisibility(View.VISIBLE);
                findViewById(R.id.line_incomeing).setVisibility(View.VISIBLE);
                findViewById(R.id.line_dayend).setVisibility(View.VISIBLE);
                findViewById(R.id.line_paybacking).setVisibility(View.VISIBLE);
                findViewById(R.id.line_paybacked_backmoney).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Numbers the stages 1 to 6 in display order; setState switches on the constant itself, and
     * getState returns this number as an int. Being package-private, the enum limits setState
     * callers to this package.
     */
    enum State{
        state_buy_succeed(1),
        state_incomeing(2),
        state_dayend(3),
        state_paybacking(4),
        state_paybacked_backmoney(5),
        state_backmoney(6);

        private int state;
        State(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }



    /**
     * Each setter writes one stage's time label directly and does not change row visibility, so
     * text can be set before or after setState.
     */
    public void setTextView_time_buy_succeed(String text) {
        textView_time_buy_succeed.setText(text);
    }

    public void setTextView_time_incomeing(String text) {
        textView_time_incomeing.setText(text);
    }

    public void setTextView_time_dayend(String text) {
        textView_time_dayend.setText(text);
    }

    public void setTextView_time_paybacking(String text) {
        textView_time_paybacking.setText(text);
    }

    public void setTextView_time_paybacked_backmoney(String text) {
        textView_time_paybacked_backmoney.setText(text);
    }

    public void setTextView_backmoney(String text) {
        this.textView_backmoney.setText(text);
    }


}

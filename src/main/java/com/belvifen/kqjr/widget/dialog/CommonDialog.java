/*
 * General message dialog with a title, a message, and either one center button or a left/right
 * pair. Callers configure it with chained setters that only store values. onViewCreated then
 * builds a ContentView holder: initView applies the stored values, invate hides blank texts, and
 * viewCreated lets subclasses adjust the holder last. ContentView's own setters change the live
 * views directly, so they work only after the view exists. Any button left without a listener
 * falls back to closeListener, which dismisses the dialog.
 */
package com.belvifen.kqjr.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.common.LimitOnClickListener;

@SuppressLint("ValidFragment")
public class CommonDialog extends BaseFragmentDailog {
    public static final String TAG = CommonDialog.class.getSimpleName();


    /**
     * Null until onViewCreated; ContentView's methods act on this field rather than on their own
     * instance.
     */
    ContentView holder = null;
    String title;
    String message;
    String leftBtnStr;
    String rightBtnStr;
    String centerBtnStr;
    LimitOnClickListener leftBtnClick;
    LimitOnClickListener rightBtnClick;
    LimitOnClickListener centerBtnClick;

    /**
     * Shared default click handler for every button that is given a null listener.
     */
    private LimitOnClickListener closeListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            dismiss();
        }
    };


    @Override
    public int inflateLayoutId() {
        return R.layout.dialog_default_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ContentView();
        initView(holder);
        // Runs after initView, so a title or message that was set to an empty string, and made
        // visible by initView, is hidden again.
        invate(holder);
        viewCreated(holder);
    }

    /**
     * Empty hook called last in onViewCreated; subclasses can override it to change the holder
     * after the stored settings have been applied.
     */
    public void viewCreated(ContentView holder) {

    }

    private void invate(ContentView holder) {
        if (holder.textView_title.getText().toString().equals("")) {
            holder.textView_title.setVisibility(View.GONE);
        }
        if (holder.textView_message.getText().toString().equals("")) {
            holder.textView_message.setVisibility(View.GONE);
        }
    }


    private void initView(ContentView holder) {
        holder.button_line = getView().findViewById(R.id.button_line);

        holder.button_center = (Button) getView().findViewById(R.id.button_center);
        holder.button_right = (Button) getView().findViewById(R.id.button_right);
        holder.button_left = (Button) getView().findViewById(R.id.button_left);
        holder.textView_message = (TextView) getView().findViewById(R.id.textView_message);
        holder.textView_title = (TextView) getView().findViewById(R.id.textView_title);

        // Starts from a known state: both texts hidden, every button closing the dialog, and only
        // the center button shown.
        holder.textView_title.setVisibility(View.GONE);
        holder.textView_message.setVisibility(View.GONE);
        holder.setButtonCenterClickListener(null);
        holder.setButtonLeftRightClickListener(null, null);

        holder.showButton();

        if (title != null) {
            holder.textView_title.setVisibility(View.VISIBLE);
            holder.textView_title.setText(title);
        }
        if (message != null) {
            holder.textView_message.setVisibility(View.VISIBLE);
            holder.textView_message.setText(message);
        }


        // The pair is shown when both texts or both listeners are set; one side alone is not
        // enough. If only the listeners are set, the text setter still runs with the stored,
        // possibly null, strings.
        if ((leftBtnStr != null && rightBtnStr != null) || (leftBtnClick != null && rightBtnClick != null)) {
            holder.setButtonLeftRightClickListener(leftBtnClick, rightBtnClick);
            holder.setButtonLeftRightText(leftBtnStr, rightBtnStr);
            holder.showButtonLeftAndRight();
        }

        // Checked after the pair, and showButton hides the left and right buttons again, so
        // setting both a pair and a center text ends with only the center button visible.
        if (centerBtnStr != null || centerBtnClick != null) {
            holder.setButtonCenterText(centerBtnStr);
            holder.setButtonCenterClickListener(centerBtnClick);
            holder.showButton();
        }
    }


    /**
     * Holder for the dialog's controls; its setters return the holder so calls can be chained.
     */
    public class ContentView {
        TextView textView_title;
        TextView textView_message;
        Button button_center;
        Button button_left;
        Button button_right;
        View button_line;

        public TextView getTextView_message() {
            return textView_message;
        }

        public TextView getTextView_title() {
            return textView_title;
        }

        public Button getButton_center() {
            return button_center;
        }

        public Button getButton_right() {
            return button_right;
        }

        public Button getButton_left() {
            return button_left;
        }

        /**
         * Unlike the dialog's setTitle, this changes the shown view at once and so needs the view
         * to exist.
         */
        public ContentView setTitle(String title) {
            holder.textView_title.setText(title);
            holder.textView_title.setVisibility(View.VISIBLE);
            return holder;
        }


        public ContentView setMessage(String message) {
            holder.textView_message.setText(message);
            holder.textView_message.setVisibility(View.VISIBLE);
            return holder;
        }

        /**
         * Switches to the single center-button layout by hiding the divider and both side buttons.
         */
        public ContentView showButton() {
            holder.button_line.setVisibility(View.GONE);

            holder.button_right.setVisibility(View.GONE);
            holder.button_left.setVisibility(View.GONE);

            holder.button_center.setVisibility(View.VISIBLE);
            return holder;
        }

        /**
         * Shows both side buttons with the divider between them and hides the center button.
         */
        public ContentView showButtonLeftAndRight() {
            holder.button_line.setVisibility(View.VISIBLE);

            holder.button_right.setVisibility(View.VISIBLE);
            holder.button_left.setVisibility(View.VISIBLE);

            holder.button_center.setVisibility(View.GONE);
            return holder;
        }

        public ContentView setButtonCenterClickListener(LimitOnClickListener click) {
            // A null listener falls back to closeListener, so the button at least dismisses the
            // dialog.
            click = click == null ? closeListener : click;
            holder.button_center.setOnClickListener(click);
            return holder;
        }

        public ContentView setButtonLeftRightClickListener(LimitOnClickListener left, LimitOnClickListener right) {
            left = left == null ? closeListener : left;
            right = right == null ? closeListener : right;

            holder.button_left.setOnClickListener(left);
            holder.button_right.setOnClickListener(right);
            return holder;
        }

        public ContentView setButtonLeftRightText(String left, String right) {
            holder.button_left.setText(left);
            holder.button_right.setText(right);
            holder.button_left.setVisibility(View.VISIBLE);
            holder.button_right.setVisibility(View.VISIBLE);
            return holder;
        }

        public ContentView setButtonCenterText(String content) {
            holder.button_center.setText(content);
            holder.button_center.setVisibility(View.VISIBLE);
            return holder;
        }

    }

    /**
     * Only stores the strings. initView applies them when onViewCreated runs, so this method does
     * not change a view that already exists.
     */
    public CommonDialog setButtonLeftRightText(String left, String right) {
        leftBtnStr = left;
        rightBtnStr = right;
        return this;
    }

    public CommonDialog setButtonCenterText(String content) {
        centerBtnStr = content;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setButtonCenterClickListener(LimitOnClickListener listener) {
        this.centerBtnClick = listener;
        return this;
    }

    /**
     * initView shows the pair only if both of these are non-null, or if both button texts were
     * set.
     */
    public CommonDialog setButtonLeftRightClickListener(LimitOnClickListener left, LimitOnClickListener right) {
        leftBtnClick = left;
        rightBtnClick = right;
        return this;
    }


}

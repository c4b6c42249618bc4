/*
 * Base of the app's dialogs. onCreateView inflates the layout that the subclass names in
 * inflateLayoutId(); 0 means no layout. The window has no title and a transparent background,
 * and takes the width and height that the layout's root declares: a card layout shows as a card,
 * and a root that fills the screen (layout_background, layout_dialog_root) covers it and can take
 * the taps that dismiss the dialog.
 */
package com.belvifen.kqjr.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BaseFragmentDailog extends DialogFragment {

    /**
     * Layout of the dialog content, or 0 for none.
     */
    public abstract int inflateLayoutId();

    /**
     * Width and height declared by the layout's root, read before the dialog sets the view as its
     * content (which replaces them with match_parent).
     */
    ViewGroup.LayoutParams rootParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflateLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // inflated against a throwaway parent so that the root keeps its layout_width/height
        View root = inflater.inflate(inflateLayoutId(), new FrameLayout(inflater.getContext()), false);
        rootParams = root.getLayoutParams();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (rootParams != null) {
            window.setLayout(rootParams.width, rootParams.height);
        }
    }
}

/*
 * Draws a row of dot indicators in which one dot is shown at selectedAlpha and the rest at
 * noSelectedAlpha. Constructors inflate view_line_point and build a single dot. build(size)
 * replaces all dots using the current diameter, padding and alpha fields, so those setters take
 * effect only on the next build. setSelected later moves the highlight.
 */
package com.belvifen.kqjr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.symenix.xinrencaifu.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class LinePointView extends AutoRelativeLayout {
    LinearLayout layout_content;
    List<ImageView> imageViews=new ArrayList<>();
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    float noSelectedAlpha=0.5f,selectedAlpha=1;

    /**
     * Left margin placed before every dot except the first; read only by build.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    int padding=0;
    /**
     * A value of 0 or less makes dots wrap their drawable's size.
     */
    int point_diameter=0;
    public void setPoint_diameter(int point_diameter) {
        this.point_diameter = point_diameter;
    }

    public LinePointView(Context context) {
        super(context);
        init(context);
    }
    public LinePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public LinePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public LinePointView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_line_point,this);
        layout_content=(LinearLayout)findViewById(R.id.layout_content);

        build(1);
    }

    public void setSelectedAlpha(float selectedAlpha) {
        this.selectedAlpha = selectedAlpha;
    }

    public void setNoSelectedAlpha(float noSelectedAlpha) {
        this.noSelectedAlpha = noSelectedAlpha;
    }

    /**
     * Clears both the list and the container, so repeated calls never accumulate dots; a size of 0
     * or less leaves the row empty. For example, size 3 with diameter 20 and padding 8 gives three
     * 20 by 20 pixel dots, the last two with an 8-pixel left margin, the first at selectedAlpha
     * and the others at noSelectedAlpha.
     */
    public LinePointView build(int size){
        imageViews.clear();
        layout_content.removeAllViews();
        ImageView imageView;
        for (int i=0;i<size;i++) {
            imageView = new ImageView(getContext());
            if(point_diameter>0) {
                // A new LayoutParams object per dot is needed because the first dot has no margin
                // while the others do.
                layoutParams = new LinearLayout.LayoutParams(point_diameter, point_diameter);
            } else {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            if(i>0) {
                layoutParams.setMargins(padding, 0, 0, 0);
            }
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.point_white_stoke);
            if(i==0) {
                imageView.setAlpha(selectedAlpha);
            }else{
                imageView.setAlpha(noSelectedAlpha);
            }

            imageViews.add(imageView);
            layout_content.addView(imageView);
        }
        return this;
    }
    /**
     * An index outside 0 to size-1 dims every dot instead of throwing; otherwise all dots are
     * dimmed first, so only the chosen one ends at selectedAlpha.
     */
    public LinePointView setSelected(int index){
        if(index<imageViews.size() && index>=0 && imageViews.size()!=0) {
            setAllNotSelected();
            imageViews.get(index).setAlpha(selectedAlpha);
        }else{
            setAllNotSelected();
        }
        return this;
    }
    public LinePointView setAllNotSelected(){
        ImageView iv;
        for(int i=0;i<imageViews.size();i++){
            iv=imageViews.get(i);
            iv.setAlpha(noSelectedAlpha);
        }
        return this;
    }
}

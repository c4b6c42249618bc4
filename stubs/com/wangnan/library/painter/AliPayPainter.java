/*
 * Stand-in for the gesture-lock library's AliPayPainter (com.wangnan:gesturelockview, not served by
 * any registry): grey rings for free points, blue rings with a dot for chosen ones and a blue line
 * through them; red instead of blue in the error state.
 */
package com.wangnan.library.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public class AliPayPainter extends Painter {
    private static final int NORMAL = Color.rgb(0xCC, 0xCC, 0xCC);
    private static final int CHOSEN = Color.rgb(0x10, 0x8E, 0xE9);
    private static final int ERROR = Color.rgb(0xF3, 0x3A, 0x3A);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas, float[][] centers, float radius, List<Integer> selected,
                     float fingerX, float fingerY, boolean error) {
        int color = error ? ERROR : CHOSEN;
        paint.setStrokeWidth(radius / 12);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < centers.length; i++) {
            paint.setColor(selected.contains(i) ? color : NORMAL);
            canvas.drawCircle(centers[i][0], centers[i][1], radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        for (int i = 0; i < selected.size(); i++) {
            float[] c = centers[selected.get(i)];
            canvas.drawCircle(c[0], c[1], radius / 3, paint);
            if (i > 0) {
                float[] p = centers[selected.get(i - 1)];
                canvas.drawLine(p[0], p[1], c[0], c[1], paint);
            }
        }
        if (!selected.isEmpty() && !Float.isNaN(fingerX)) {
            float[] last = centers[selected.get(selected.size() - 1)];
            canvas.drawLine(last[0], last[1], fingerX, fingerY, paint);
        }
    }
}

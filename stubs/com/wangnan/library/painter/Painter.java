/*
 * Stand-in for the gesture-lock library's painter base (com.wangnan:gesturelockview, not served by any
 * registry): draws the 3x3 points of a GestureLockView, the chosen ones and the line through them.
 */
package com.wangnan.library.painter;

import android.graphics.Canvas;

import java.util.List;

public abstract class Painter {
    /**
     * @param centers  the nine points' centres, {x, y} each, row by row
     * @param radius   the points' radius
     * @param selected indexes of the chosen points in drawing order
     * @param fingerX  the finger's position while it is down, else NaN
     * @param error    whether the view shows its error state
     */
    public abstract void draw(Canvas canvas, float[][] centers, float radius, List<Integer> selected,
                              float fingerX, float fingerY, boolean error);
}

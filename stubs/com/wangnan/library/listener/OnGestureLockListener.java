/*
 * Stand-in for the gesture-lock library's OnGestureLockListener (com.wangnan:gesturelockview, not
 * served by any registry): told when a drawing starts, each time it reaches a new point, and when the
 * finger lifts. The string holds the indexes (0-8, row by row) of the points in drawing order.
 */
package com.wangnan.library.listener;

public interface OnGestureLockListener {
    void onStarted();

    void onProgress(String progress);

    void onComplete(String result);
}

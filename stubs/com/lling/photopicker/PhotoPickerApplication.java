/*
 * Stand-in for PhotoPicker's PhotoPickerApplication (com.lling:photopicker, not served by any
 * registry): keeps the application the picker runs in.
 */
package com.lling.photopicker;

import android.app.Application;

public class PhotoPickerApplication {
    private static Application application;

    public static void setUp(Application app) {
        application = app;
    }
}

/*
 * Stand-in for PhotoPicker's PhotoPickerActivity (com.lling:photopicker, not served by any registry):
 * lists the image files under external storage's Pictures and DCIM folders in a ListView built in
 * code. Tapping one finishes with RESULT_OK and its path as the only entry of the String ArrayList
 * "picker_result". Every caller asks for one picture (select_mode 0, max_num 1), so that is the only
 * mode; there is no camera entry.
 */
package com.lling.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends Activity {
    private static final String KEY_RESULT = "picker_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> paths = new ArrayList<>();
        addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), paths);
        addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), paths);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> result = new ArrayList<>();
                result.add(paths.get(position));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_RESULT, result));
                finish();
            }
        });
        setContentView(listView);
    }

    private static void addImages(File dir, List<String> paths) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                addImages(f, paths);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp")) {
                paths.add(f.getAbsolutePath());
            }
        }
    }
}

// Stand-in for the wq photo picker library: returns at once the first image files of the pictures folder, by name.
package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class PickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(PickConfig.EXTRA_MAX_PICK_SIZE, 1);
        // Takes image files straight from the public Pictures folder by name; the library instead
        // shows a screen to pick from.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ArrayList<String> paths = new ArrayList<String>();
        String[] names = dir.list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                String lower = name.toLowerCase();
                File file = new File(dir, name);
                if (paths.size() < max && file.isFile()
                        && (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png"))) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PickConfig.EXTRA_DATA, paths));
        finish();
    }
}

/*
 * Base activity that forces landscape for any subclass that also implements the UseLandscape
 * marker interface; other subclasses keep the default orientation. The check runs once in
 * onCreate, after the super call.
 */
package com.dalrivia.autolayout;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalrivia.autolayout.config.UseLandscape;

public class AutoLayoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //标记了UseLandscape的界面使用横屏
        if (this instanceof UseLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}

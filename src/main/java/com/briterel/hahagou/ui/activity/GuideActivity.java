/*
 * Shows one full-screen image as the first-launch guide; tapping it records that the guide was
 * seen and moves on to the login screen.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.util.SPUtils;

/**
 * 引导页（第一次打开时显示），点击进入登录页
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView img = new ImageView(this);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setImageResource(R.mipmap.jiazai_img);
        // The ImageView is the whole content view, so a tap anywhere on the screen fires the click
        // listener below.
        setContentView(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //引导页只显示一次
                SPUtils.setSP(GuideActivity.this, "first_open", false);
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                // Finishing takes the guide off the back stack, so Back from the login screen does
                // not return here.
                finish();
            }
        });
    }
}

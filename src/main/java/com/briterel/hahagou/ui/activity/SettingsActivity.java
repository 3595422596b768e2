/*
 * Settings screen that reads two page URLs from the launching intent, sets up the title bar and
 * four rows, and sends each click where it belongs. onCreate sets the layout and binds the views
 * before initData and initView run. onClick picks an action by view id: open the password screen,
 * go back, open H5Activity with one of the stored URLs, or show the app version code in a toast.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.util.AppUtil;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.rel_pwd)
    RelativeLayout rel_pwd;
    @Bind(R.id.common_title_bg)
    RelativeLayout commonTitleBg;
    @Bind(R.id.rel_we)
    RelativeLayout relWe;
    @Bind(R.id.rel_service)
    RelativeLayout relService;
    @Bind(R.id.rel_version)
    RelativeLayout rel_version;
    /**
     * Both URLs stay null when the intent has no extras or lacks the key. H5Activity is then
     * started with a null "url" extra.
     */
    private String aboutUrl;
    private String serviceUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must come after setContentView and before initView, since initView dereferences the
        // bound fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            aboutUrl = extras.getString("about_url");
            serviceUrl = extras.getString("service_url");
        }
    }

    private void initView() {
        titleLeft.setImageResource(R.mipmap.return_con);
        titleLeft.setOnClickListener(this);
        titleCenter.setText("系统设置");
        // The right title button has no use here, so it is removed from the layout, not just made
        // invisible.
        titleRight.setVisibility(View.GONE);
        rel_pwd.setOnClickListener(this);
        relWe.setOnClickListener(this);
        relService.setOnClickListener(this);
        rel_version.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the five views given this listener in initView can reach the switch. Any other id
        // falls through and does nothing.
        switch (v.getId()) {
            case R.id.rel_pwd:
                Intent intent = new Intent(this, SettingPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.rel_we:
                startActivity(new Intent(SettingsActivity.this, H5Activity.class).putExtra("url", aboutUrl));
                break;
            case R.id.rel_service:
                startActivity(new Intent(SettingsActivity.this, H5Activity.class).putExtra("url", serviceUrl));
                break;
            case R.id.rel_version:
                // The version code comes back as a String and is shown after the "current version"
                // label.
                String vertion = AppUtil.getAppVersionCode(mContext);
                showText("当前版本："+vertion);
                break;
        }
    }
}

/*
 * Shows a message screen with a title bar and two rows. onCreate inflates the layout, binds the
 * views, sets the title text and back icon, and hides the right title icon. Clicks on the back
 * icon and both rows go to onClick, which picks the action by view id.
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
import com.briterel.hahagou.util.Utils;

public class MessageActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_left)
    ImageView leftBack;
    @Bind(R.id.title_right)
    ImageView title_right;
    @Bind(R.id.title_center)
    TextView centerName;
    @Bind(R.id.cotact_layout)
    RelativeLayout contactLayout;
    @Bind(R.id.logistics_layout)
    RelativeLayout logisticsLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding comes before initViewAndData and initListener, because both dereference the
        // bound fields.
        ButterKnife.bind(this) ;
        initViewAndData();
        initListener() ;
    }

    private void initListener() {
        contactLayout.setOnClickListener(this);
        logisticsLayout.setOnClickListener(this);
        leftBack.setOnClickListener(this);
    }

    private void initViewAndData() {
        centerName.setText("消息");
        leftBack.setImageResource(R.mipmap.return_con);
        leftBack.setOnClickListener(this);
        title_right.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The contact row hands this activity to Utils.getContactList, the logistics row opens
        // SystemMessageActivity, and the back icon closes this screen. Any other id takes no
        // action.
        switch (v.getId()){
            case R.id.cotact_layout:
                Utils.getContactList(this) ;
            break;
            case R.id.logistics_layout:
                startActivity(new Intent(this,SystemMessageActivity.class));
            break;
            case R.id.title_left://返回
                finish();
            break;
        }
    }
}

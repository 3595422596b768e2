/*
 * Shows the exchange menu screen. Once the views are bound, initView styles the title bar, and
 * onClick maps each row to a screen: call out, call in, or return goods. The back button finishes
 * the activity.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briterel.hahagou.R;

public class ExchangeGoodActivity extends BaseActivity {

    @Bind(R.id.exchange_call_in_layout)
    RelativeLayout exchangeCallInLayout;
    @Bind(R.id.exchange_call_ouot_layout)
    RelativeLayout exchangeCallOuotLayout;
    @Bind(R.id.exchange_return_layout)
    RelativeLayout exchangeReturnLayout;
    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.common_title_bg)
    RelativeLayout commonTitleBg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchangegood);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleCenter.setText("调换货");
        titleLeft.setImageResource(R.mipmap.financial_return_left_icon);
        titleRight.setVisibility(View.GONE);
        // parseColor turns the six-digit hex string into an opaque color int for the title
        // background.
        commonTitleBg.setBackgroundColor(Color.parseColor("#f4bc72"));
    }



    @OnClick({R.id.title_left, R.id.exchange_call_ouot_layout, R.id.exchange_call_in_layout, R.id.exchange_return_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.exchange_call_ouot_layout:
                startActivity(new Intent(this, ExchangeCallOutActivity.class));
                break;
            case R.id.exchange_call_in_layout:
                startActivity(new Intent(this,ExchangeCallInActivity.class));
                break;
            case R.id.exchange_return_layout:
                // The return screen gets a bundle whose key and value are the same string.
                Intent it = new Intent(this, ReturnGoodActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("select_return_good","select_return_good");
                startActivity(it.putExtras(bundle));
                break;
        }
    }
}

/*
 * Shows a checkout summary: item count, total price and today's sale date, built from values
 * passed in the starting Intent. onCreate sets the layout, binds the views, then fills them in
 * initView; initDatas is empty. Taps on the back icon reach onClick, which closes the screen.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScanPayActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.tex_num_money)
    TextView tex_num_money;
    @Bind(R.id.tex_time)
    TextView tex_time;
    @Bind(R.id.tex_price)
    TextView tex_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_pay);
        // Binding has to come before initView, because initView reads every bound field.
        ButterKnife.bind(this);
        initView();
        initDatas();
    }

    private void initDatas() {

    }

    private void initView() {
        titleLeft.setImageResource(R.mipmap.return_con);
        titleLeft.setOnClickListener(this);
        titleCenter.setText("结账");

        titleRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        // A missing "num" extra shows as 0. A missing "money" extra is a null String, which string
        // concatenation prints as "null".
        int num=intent.getIntExtra("num",0);
        String money=intent.getStringExtra("money");
        tex_num_money.setText("共"+num+"件商品，总价¥"+money);
        // The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
        // dots, using the device's default locale and time zone.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
        tex_time.setText("销售时间"+sdf.format(new Date()));
        tex_price.setText("¥"+money);
    }

    @Override
    public void onClick(View v) {
        // Only title_left is handled; clicks from any other id do nothing.
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }
}

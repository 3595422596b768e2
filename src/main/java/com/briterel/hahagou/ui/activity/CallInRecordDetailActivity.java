/*
 * Shows a read-only summary of one transfer-in record, built entirely from string extras of the
 * starting Intent: address, shop name, phone, goods name and number, quantity and time. It extends
 * AppCompatActivity rather than BaseActivity, so it is not added to BaseApp's activity stack and
 * lacks the shared toast and loading-dialog helpers. Tapping the back arrow goes back.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CallInRecordDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.tex_detail)
    TextView tex_detail;
    @Bind(R.id.tex_goodsSn)
    TextView tex_goodsSn;
    @Bind(R.id.tex_goodsNum)
    TextView tex_goodsNum;
    @Bind(R.id.goodsTime)
    TextView goodsTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_in_record_detail);
        ButterKnife.bind(this);
        // Each extra must be put as a String; a missing one comes back null and shows as the text
        // "null" in the concatenated lines.
        Intent intent = getIntent();
        String address = intent.getStringExtra("address");
        String shipName = intent.getStringExtra("shipName");
        String phone = intent.getStringExtra("phone");
        String goodsName = intent.getStringExtra("goodsName");
        String goodsSn = intent.getStringExtra("goodsSn");
        String num = intent.getStringExtra("num");
        String outTime = intent.getStringExtra("time");
        titleLeft.setImageResource(R.mipmap.return_con);
        titleLeft.setOnClickListener(this);
        titleCenter.setText("信息详情");
        titleRight.setVisibility(View.GONE);
        String detailStr = "亲，您已成功调入"+address+shipName+"(联系电话："+phone+")";
        tex_detail.setText(detailStr);
        String goodStr = goodsName+"货品编号："+goodsSn;
        tex_goodsSn.setText(goodStr);

        String goodNum = "数量："+num+"件";
        tex_goodsNum.setText(goodNum);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // The time extra holds seconds, which are turned into milliseconds for Date: "60" becomes
        // 60000 ms. A missing or non-numeric time makes parseLong throw, so onCreate fails. The
        // date is printed in the device's default time zone.
        goodsTime.setText("调入时间:"+sdf.format(new Date(Long.parseLong(outTime)*1000)));


    }

    @Override
    public void onClick(View v) {
        this.onBackPressed();
    }
}

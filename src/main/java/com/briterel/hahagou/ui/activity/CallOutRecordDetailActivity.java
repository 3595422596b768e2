/*
 * Shows a read-only confirmation that one goods item was transferred out, naming the receiving
 * store, built from five string extras of the starting Intent. Like the call-in detail screen, it
 * extends AppCompatActivity rather than BaseActivity, and its back arrow goes back.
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

public class CallOutRecordDetailActivity extends AppCompatActivity implements View.OnClickListener {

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
    @Bind(R.id.tex_phone)
    TextView tex_phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_out_record);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String address = intent.getStringExtra("address");
        String shipName = intent.getStringExtra("shipName");
        String phone = intent.getStringExtra("phone");
        String goodsName = intent.getStringExtra("goodsName");
        String goodsSn = intent.getStringExtra("goodsSn");
        titleLeft.setImageResource(R.mipmap.return_con);
        titleLeft.setOnClickListener(this);
        titleCenter.setText("信息详情");
        titleRight.setVisibility(View.GONE);
        // The views named tex_goodsSn and tex_goodsNum hold the store name and the address here,
        // not goods data; the goods name and number go into this detail sentence.
        String detailStr = "亲，您提交的"+goodsName+"货号"+goodsSn+",已经成功调出。接受您的门店是：";
        tex_detail.setText(detailStr);
        String goodStr = "店铺："+shipName;
        tex_goodsSn.setText(goodStr);

        String goodNum = "地址："+address;
        tex_goodsNum.setText(goodNum);
        String phoneStr = "联系电话："+phone;
        tex_phone.setText(phoneStr);


    }

    @Override
    public void onClick(View v) {
        // Only titleLeft is given this listener, so every click that arrives here is the back
        // arrow.
        this.onBackPressed();
    }
}

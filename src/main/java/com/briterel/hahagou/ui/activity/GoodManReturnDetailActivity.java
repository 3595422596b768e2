/*
 * Shows the goods in one return. The return detail list arrives in the "data" intent extra and is
 * shown through ReturnGoodsAdapter. It is also summed into a total quantity and a total price for
 * the footer. The title bar's left image leads back and the right image is hidden.
 */
package com.briterel.hahagou.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodManReturnEntity;
import com.briterel.hahagou.ui.adapter.ReturnGoodsAdapter;
import com.briterel.hahagou.util.ArithUtil;

import java.util.List;

/**
 * 功能：退货详情
 */

public class GoodManReturnDetailActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.title_left)
    ImageView titleLeft;   //标题栏左边的按钮
    @Bind(R.id.title_center)
    TextView titleCenter;  //标题栏上的标题
    @Bind(R.id.title_right)
    ImageView titleRight;   //标题栏右边的按钮
    @Bind(R.id.common_title_bg)
    RelativeLayout commonTitleBg;  //标题栏的背景
    @Bind(R.id.wait_listview)
    ListView wait_listview;
    @Bind(R.id.tex_allNum)
    TextView tex_allNum;
    @Bind(R.id.tex_allPrice)
    TextView tex_allPrice;

    /**
     * Running totals, both starting at zero and filled once in initData.
     */
    private double allMoney;
    private int allNum;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_detail);
        ButterKnife.bind(this);
        // The order is free here: initData touches only the list and the totals, and initView
        // touches only the title bar.
        initData();
        initView();
    }

    private void initData() {
        List<GoodManReturnEntity.BodyEntity.DatasEntity.DetailsEntity> returnDetail = (List<GoodManReturnEntity.BodyEntity.DatasEntity.DetailsEntity>) getIntent().getSerializableExtra("data");
        ReturnGoodsAdapter returnGoodsAdapter = new ReturnGoodsAdapter(GoodManReturnDetailActivity.this,R.layout.waitgooditem,returnDetail);
        wait_listview.setAdapter(returnGoodsAdapter);
        // Each row adds its amount to the count and amount × retail price to the money; e.g. rows
        // (2, "9.5") and (1, "3") give allNum 3 and allMoney 22.0. goods_amount must be a
        // whole-number string, or Integer.parseInt throws NumberFormatException.
        for (int i=0;i<returnDetail.size();i++){
            allNum += Integer.parseInt(returnDetail.get(i).getGoods_amount());
            allMoney += Integer.parseInt(returnDetail.get(i).getGoods_amount())*Double.parseDouble(returnDetail.get(i).getRetail_price());
        }
        tex_allNum.setText("数量："+allNum+"件");
        tex_allPrice.setText("¥"+ ArithUtil.getDTwoDecimal(allMoney));
    }

    private void initView() {
        titleLeft.setImageResource(R.mipmap.financial_return_left_icon);
        titleCenter.setText("货品详情");
        // This replaces the listener set by the view binder, so taps on titleLeft end in
        // onClick(View), which calls onBackPressed.
        titleLeft.setOnClickListener(this);
        titleRight.setVisibility(View.GONE);
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
      onBackPressed();
    }
}

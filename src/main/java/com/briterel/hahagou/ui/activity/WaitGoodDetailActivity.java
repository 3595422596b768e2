/*
 * Shows the attribute lines of one goods entry awaiting shipment, passed in through the intent. It
 * sets up the title bar, fills the list through WaitGoodsDetailAdapter, and totals quantity and
 * wholesale amount below the list.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodManageWaitEntity;
import com.briterel.hahagou.ui.adapter.WaitGoodsDetailAdapter;
import com.briterel.hahagou.util.ArithUtil;

import java.util.List;

/**
 * 待发货商品详情
 */

public class WaitGoodDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.tex_allNum)
    TextView tex_allNum;
    @Bind(R.id.tex_allPrice)
    TextView tex_allPrice;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.wait_listview)
    ListView wait_listview;
    /**
     * Entries from the "detail" extra; each supplies goods_number and wholesale_price as strings.
     */
    private List<GoodManageWaitEntity.BodyEntity.DatasEntity.DetailsEntity.AttrsEntity> detailsEntityList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_good_detail);
        ButterKnife.bind(this);
        initView();
        initDatas();

    }

    private void initDatas() {
        int  allNum = 0 ;
        double allMoney = 0 ;
        Intent intent = getIntent();
        String time = intent.getStringExtra("time");
        String goodsSn = intent.getStringExtra("goodsSn");
        String goodsName = intent.getStringExtra("goodsName");
        String img = intent.getStringExtra("img");
        detailsEntityList =(List<GoodManageWaitEntity.BodyEntity.DatasEntity.DetailsEntity.AttrsEntity>) intent.getSerializableExtra("detail");
        // Every row also receives the time, goods serial, name and image passed in the intent.
        WaitGoodsDetailAdapter adapter = new WaitGoodsDetailAdapter(this,R.layout.waitgooditem,detailsEntityList, time,goodsSn,goodsName,img);
        wait_listview.setAdapter(adapter);
        //商品数量 价格的计算
        for (int i=0; i<detailsEntityList.size();i++){
            allNum = allNum + Integer.parseInt(detailsEntityList.get(i).getGoods_number());
            allMoney = ArithUtil.add(allMoney , (Integer.parseInt(detailsEntityList.get(i).getGoods_number())*Double.parseDouble(detailsEntityList.get(i).getWholesale_price())));
        }
        tex_allNum.setText("数量："+allNum+"件");
        tex_allPrice.setText("¥"+ ArithUtil.getDTwoDecimal(allMoney));
    }

    private void initView() {
        titleLeft.setImageResource(R.mipmap.return_con);
        titleLeft.setOnClickListener(this);
        titleCenter.setText("商品详情");
        titleRight.setVisibility(View.GONE);
    }

    /**
     * Only titleLeft registers this listener, so every click here means going back.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}

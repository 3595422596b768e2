/*
 * Shows one goods item's variants with their totals. processExtras reads the "franchise_goods_id"
 * extra, and initData asks GoodDetailPresenterImpl for that item using the saved login token. The
 * presenter answers through the IGoodDetail callback getContent. That callback parses the JSON,
 * fills the list through OnSailDetailAdapter, and sums quantity and wholesale value into the
 * footer.
 */
package com.briterel.hahagou.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodDetailEntity;
import com.briterel.hahagou.presenter.IGooodDetailPresenter;
import com.briterel.hahagou.presenter.impl.GoodDetailPresenterImpl;
import com.briterel.hahagou.ui.adapter.OnSailDetailAdapter;
import com.briterel.hahagou.ui.iview.IGoodDetail;
import com.briterel.hahagou.util.ArithUtil;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.SPUtils;

/**
 * 功能：待收货商品详情
 */

public class GoodManageGoodDetailActivity extends BaseActivity implements IGoodDetail,View.OnClickListener{
    @Bind(R.id.title_left)
    ImageView titleLeft;   //标题栏左边的按钮
    @Bind(R.id.title_center)
    TextView titleCenter;  //标题栏上的标题
    @Bind(R.id.title_right)
    ImageView titleRight;   //标题栏右边的按钮
    @Bind(R.id.tex_allNum)
    TextView tex_allNum;
    @Bind(R.id.tex_allPrice)
    TextView tex_allPrice;

    @Bind(R.id.wait_listview)
    ListView wait_listview;
    /**
     * Set by processExtras and read by initData, so processExtras has to run first in onCreate.
     */
    private String franchiseGoodId;
    private IGooodDetailPresenter gooodDetailPresenter;
    /**
     * The totals start at zero and are only ever added to, so each getContent call adds onto
     * whatever earlier calls summed.
     */
    private int allNum;
    private double allMoney;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_good_detail);
        ButterKnife.bind(this);
        processExtras();
        initData();
        initView();
    }

    private void initView() {
        titleLeft.setImageResource(R.mipmap.return_con);
        titleLeft.setOnClickListener(this);
        titleCenter.setText("商品详情");
        titleRight.setVisibility(View.GONE);
    }

    private void initData() {
        gooodDetailPresenter = new GoodDetailPresenterImpl(GoodManageGoodDetailActivity.this);
        // The token is read from SPUtils under "login_success_token" and falls back to the default
        // given here when none is saved.
        gooodDetailPresenter.getContent(SPUtils.getString(GoodManageGoodDetailActivity.this,"login_success_token",""),franchiseGoodId);
    }

    private void processExtras() {
        if (getIntent()!=null){
            franchiseGoodId = getIntent().getExtras().getString("franchise_goods_id");
        }
    }

    @Override
    public void getContent(String result) {
        LogUtil.i("zzzz商品详情"+result);
        GoodDetailEntity goodDetailEntity = GsonUtil.getInstance().fromJson(result,GoodDetailEntity.class);
        OnSailDetailAdapter onSailDetailAdapter = new OnSailDetailAdapter(GoodManageGoodDetailActivity.this,
                R.layout.waitgooditem,
                goodDetailEntity.getBody().getAttrs(),
                goodDetailEntity.getBody().getGoods_name()  ,
                goodDetailEntity.getBody().getGoods_sn(),
                goodDetailEntity.getBody().getGoods_thumb());
        wait_listview.setAdapter(onSailDetailAdapter);
        // Each attribute adds goods_number to the count and goods_number × wholesale_price to the
        // money through ArithUtil.add; e.g. attributes ("2", "10.5") and ("3", "4") give allNum 5
        // and allMoney 33.0. goods_number must be a whole-number string, because Integer.parseInt
        // reads it for the count.
        for (int i=0;i<goodDetailEntity.getBody().getAttrs().size();i++){
            allNum += Integer.parseInt(goodDetailEntity.getBody().getAttrs().get(i).getGoods_number());
            allMoney = ArithUtil.add(allMoney,Double.parseDouble(goodDetailEntity.getBody().getAttrs().get(i).getGoods_number())*Double.parseDouble(goodDetailEntity.getBody().getAttrs().get(i).getWholesale_price()));
        }
        tex_allNum.setText("数量："+allNum+"件");
        tex_allPrice.setText("¥"+ArithUtil.getDTwoDecimal(allMoney));
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hidProgressDialog() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onClick(View v) {
        // The only view given this listener is titleLeft, so every click arriving here comes from
        // it and no id check is needed.
        onBackPressed();
    }
}

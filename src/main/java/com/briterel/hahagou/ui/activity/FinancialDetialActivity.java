/*
 * Shows the sales or management-fee statistics for the type code passed in the intent extras.
 * initData reads the type and the preformatted total, sets the title and the total, and asks the
 * presenter for statistics with the saved login token. initView then builds the adapter around an
 * empty list. getDeaialResult parses the reply, shows the goods count and appends the returned
 * rows to that list.
 */
package com.briterel.hahagou.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.FinancialDetialEntity;
import com.briterel.hahagou.presenter.IFinancialPresenter;
import com.briterel.hahagou.presenter.impl.FinancialPresenterImpl;
import com.briterel.hahagou.ui.adapter.FinancialDetialAdapter;
import com.briterel.hahagou.ui.iview.IFinancial;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the IFinancial callbacks, getDeaialResult and the progress methods act on this screen;
 * getContent and showError have empty bodies.
 */
public class FinancialDetialActivity extends BaseActivity implements IFinancial {

    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.common_title_bg)
    RelativeLayout commonTitleBg;
    @Bind(R.id.financial_detial_time_tip)
    TextView financialDetialTimeTip;
    @Bind(R.id.financial_detial_all_info)
    ImageView financialDetialAllInfo;
    @Bind(R.id.sall_number)
    TextView sallNumber;
    @Bind(R.id.sall_number_tip)
    TextView sallNumberTip;
    @Bind(R.id.loan_money)
    TextView loanMoney;
    @Bind(R.id.financial_detial_content)
    MyListView financialDetialContent;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    private IFinancialPresenter financialPresenter;
    private FinancialDetialAdapter detialAdapter;
    /**
     * The type is "1" or "2" as sent by FinancialActivity. It stays null when the intent has no
     * extras, and is then passed to statistics as null.
     */
    private String type;
    private String totalMoney;

    /**
     * The adapter holds this same list instance, so rows appear by adding to it and then notifying
     * the adapter.
     */
    private List<FinancialDetialEntity.BodyEntity.DatasEntity> datasEntities;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_detial);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initView() {
        titleLeft.setImageResource(R.mipmap.financial_return_left_icon);
        titleRight.setVisibility(View.GONE);


        datasEntities = new ArrayList<>();
        // Each row uses the item_financial_detial layout.
        detialAdapter = new FinancialDetialAdapter(FinancialDetialActivity.this, R.layout.item_financial_detial, datasEntities);
        financialDetialContent.setAdapter(detialAdapter);

    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("financial_type");
            totalMoney = bundle.getString("financial_total_money");
            // Type "1" titles the screen as sales statistics and "2" as management-fee statistics.
            // Any other value leaves the title unset.
            if (type.equals("1")) {
                titleCenter.setText("销售统计");
            } else if (type.equals("2")) {
                titleCenter.setText("管理费统计");
            }
            // The total already carries its "¥" prefix from the calling screen, so it is shown as
            // received.
            loanMoney.setText(totalMoney);
        }
        financialPresenter = new FinancialPresenterImpl(this);
        // The request goes out even without extras, using whatever token and type are available.
        financialPresenter.statistics(SPUtils.getString(FinancialDetialActivity.this,"login_success_token",""), type);
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }

    @Override
    public void getContent(String result) {

    }

    /**
     * The reply is parsed with Gson into a FinancialDetialEntity. A null or empty goods_number is
     * shown as "0". The returned rows are added to the existing list, so a second reply adds rows
     * rather than replacing them.
     */
    @Override
    public void getDeaialResult(String result) {
        FinancialDetialEntity detialEntity = GsonUtil.getInstance().fromJson(result, FinancialDetialEntity.class);

        if (TextUtils.isEmpty(detialEntity.getBody().getGoods_number())) {
            sallNumber.setText("0");
        } else {
            sallNumber.setText(detialEntity.getBody().getGoods_number());
        }
        datasEntities.addAll(detialEntity.getBody().getDatas());
        detialAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgressDialog() {
        // The field is null after the binder's unbind, so a late callback is ignored instead of
        // throwing.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidProgressDialog() {
        if (progressBar != null) {
            // INVISIBLE hides the bar while keeping its space in the layout.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showError(String error) {

    }
}

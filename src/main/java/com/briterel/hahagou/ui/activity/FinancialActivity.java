/*
 * Shows a settlement summary: the current amount payable, the commission amount, their sum, and
 * the current and next settlement dates. onCreate binds the views, creates a
 * FinancialPresenterImpl and asks it for content with the saved login token. The presenter answers
 * through the IFinancial callbacks. getContent fills the views and caches bank and billing details
 * that the click handler later passes to popups. Taps on the loan or commission entries open
 * FinancialDetialActivity with a type code and the displayed total.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.FinancialEntity;
import com.briterel.hahagou.presenter.IFinancialPresenter;
import com.briterel.hahagou.presenter.impl.FinancialPresenterImpl;
import com.briterel.hahagou.ui.iview.IFinancial;
import com.briterel.hahagou.util.ArithUtil;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.NumberUtil;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.widget.ReceiptGoodSuccessPop;

/**
 * Of the IFinancial callbacks, getContent and the two progress methods act on this screen; the
 * detail-result and error callbacks have empty bodies.
 */
public class FinancialActivity extends BaseActivity implements IFinancial {

    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.common_title_bg)
    RelativeLayout commonTitleBg;
    @Bind(R.id.financial_loan_pay_text)
    TextView financialLoanPayText;
    @Bind(R.id.financial_loan_pay_img)
    ImageView financialLoanPayImg;
    @Bind(R.id.financial_loan_pay_money)
    TextView financialLoanPayMoney;
    @Bind(R.id.financial_loan_pay_info)
    ImageView financialLoanPayInfo;
    @Bind(R.id.financial_loan_layout)
    RelativeLayout financialLoanLayout;
    @Bind(R.id.financial_commission_img)
    ImageView financialCommissionImg;
    @Bind(R.id.financial_commission_info)
    ImageView financialCommissionInfo;
    @Bind(R.id.financial_commission_money)
    TextView financialCommissionMoney;
    @Bind(R.id.financial_commission_layout)
    RelativeLayout financialCommissionLayout;
    @Bind(R.id.financial_pay_pay)
    TextView financialPayPay;
    @Bind(R.id.financial_pay_money_tip)
    TextView financialPayMoneyTip;
    @Bind(R.id.financial_pay_time_tip)
    ImageView financialPayTimeTip;
    @Bind(R.id.financial_pay_time)
    TextView financialPayTime;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.financial_total_money)
    TextView financialTotalMoeny;

    /**
     * These two fields, and the four bank fields below, stay null until getContent has parsed a
     * successful response. A tap on the loan pay image or the pay button before then passes nulls
     * to the popup.
     */
    private String paymentStyle;
    private String paymentTime;
    private String bankName;
    private String bankNum;
    private String name;
    private String mobile;

    /**
     * The presenter is created in initData with this activity as its view, so its results come
     * back through getContent.
     */
    private IFinancialPresenter financialPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial);
        // bind must come before initData and initView, because both touch bound views and the
        // request's callbacks write to them.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initView() {
        titleCenter.setText("财务结算");
        titleLeft.setImageResource(R.mipmap.financial_return_left_icon);
        titleRight.setVisibility(View.GONE);
    }

    private void initData() {
        financialPresenter = new FinancialPresenterImpl(this);

        // The token is read from SharedPreferences under "login_success_token". If nothing is
        // stored, the empty default is sent as is.
        financialPresenter.getContent(SPUtils.getString(FinancialActivity.this,"login_success_token",""));
    }

    /**
     * These six ids match the six views the generated binder gives listeners to.
     */
    @OnClick({R.id.title_left, R.id.financial_pay_pay, R.id.financial_loan_pay_img, R.id.financial_loan_pay_info,R.id.financial_commission_layout, R.id.financial_commission_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.financial_pay_pay:
                // The bank name, number, holder name and mobile come from the last successful
                // getContent.
                ReceiptGoodSuccessPop.payment(FinancialActivity.this, bankName, bankNum, name, mobile);
                break;
            case R.id.financial_loan_pay_img:
                ReceiptGoodSuccessPop.paymentTip(FinancialActivity.this, paymentStyle, paymentTime);
                break;
            case R.id.financial_loan_pay_info:
                // Type "1" makes the detail screen title itself as sales statistics. The total is
                // passed as displayed text, with its "¥" prefix, so the detail screen shows it
                // without reformatting.
                Bundle bundle = new Bundle();
                bundle.putString("financial_type", "1");
                bundle.putString("financial_total_money", financialTotalMoeny.getText().toString());
                startActivity(new Intent(FinancialActivity.this, FinancialDetialActivity.class).putExtras(bundle));
                break;
            // The commission icon and its layout fall through to the same branch, which sends type
            // "2".
            case R.id.financial_commission_info:
            case R.id.financial_commission_layout:
                Bundle bundle1 = new Bundle();
                bundle1.putString("financial_type", "2");
                bundle1.putString("financial_total_money", financialTotalMoeny.getText().toString());
                startActivity(new Intent(FinancialActivity.this, FinancialDetialActivity.class).putExtras(bundle1));
                break;
        }
    }

    @Override
    public void getContent(String result) {
        LogUtil.i("zzzzz财务结算"+result);
        FinancialEntity financialEntity = GsonUtil.getInstance().fromJson(result, FinancialEntity.class);
        if (financialEntity.getStatus() == Constant.RESULT_SUCCESS) {
            financialLoanPayText.setText("本期结算时间: "+financialEntity.getBody().getBilling_info().getTo_date());
            financialLoanPayMoney.setText("¥" + financialEntity.getBody().getBilling_info().getPayables_money());
            financialCommissionMoney.setText("¥" + financialEntity.getBody().getBilling_info().getManage_money());

            // The total is manage_money plus payables_money, each converted by
            // NumberUtil.stringToDouble and summed by ArithUtil.add. For example, "120.5" and
            // "79.5" give "¥" followed by a sum of 200.
            financialTotalMoeny.setText("¥" + ArithUtil.add(NumberUtil.stringToDouble(financialEntity.getBody()
                    .getBilling_info().getManage_money()), NumberUtil.stringToDouble(financialEntity.getBody()
                    .getBilling_info().getPayables_money()))
            );

            financialPayTime.setText("下期结算时间: "+financialEntity.getBody().getBilling_info().getNext_date());

            // These are cached for the pay button's payment popup.
            bankName = financialEntity.getBody().getBilling_info().getHhg_bank_info().getBank_name();
            bankNum = financialEntity.getBody().getBilling_info().getHhg_bank_info().getBank_num();
            name = financialEntity.getBody().getBilling_info().getHhg_bank_info().getName();
            mobile = financialEntity.getBody().getBilling_info().getHhg_bank_info().getMobile();
            // The billing type and time under question_mark are cached for the loan pay image's
            // tip popup.
            paymentStyle = financialEntity.getBody().getBilling_info().getQuestion_mark().getBilling_type();
            paymentTime = financialEntity.getBody().getBilling_info().getQuestion_mark().getBilling_time();
        }
    }

    @Override
    public void getDeaialResult(String result) {

    }

    @Override
    public void showProgressDialog() {
        // The field is null after the binder's unbind, so a callback arriving after that is
        // ignored instead of throwing.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidProgressDialog() {
        if (progressBar != null) {
            // INVISIBLE hides the bar but keeps its space in the layout, so the surrounding views
            // do not shift.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showError(String error) {

    }
}

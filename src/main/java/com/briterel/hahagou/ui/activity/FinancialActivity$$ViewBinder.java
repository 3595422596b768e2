/*
 * Binds the views of a FinancialActivity to its fields by resource id through ButterKnife's
 * Finder, and sends taps on six of them to the activity's single onClick(View). bind runs inside
 * ButterKnife.bind(this), after the activity has set its layout, and fills each field in turn.
 * findRequiredView throws if an id is missing from the layout, and castView throws if the view
 * does not match the field's type. unbind later sets the same fields back to null.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briterel.hahagou.R;

/**
 * T is bounded by FinancialActivity so the binder can assign the activity's package-private fields
 * directly and call its onClick.
 */
public class FinancialActivity$$ViewBinder<T extends FinancialActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, here the activity itself. Each field follows the same
   * two steps: find the view by id, then cast it to the field's type before assigning it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the click method, so a missing-view error points
    // to the binding that needed it. The local view is reused to attach the listener just below.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // DebouncingOnClickListener drops a click that arrives before an earlier click has been
    // dispatched, so a double tap does not open two popups or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Each listener forwards the tapped view, so the activity's onClick can tell the six
        // sources apart by view id.
        target.onClick(p0);
      }
    });
    // Views bound without a listener are only read or written by the activity, for example to set
    // text.
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.common_title_bg, "field 'commonTitleBg'");
    target.commonTitleBg = finder.castView(view, R.id.common_title_bg, "field 'commonTitleBg'");
    view = finder.findRequiredView(source, R.id.financial_loan_pay_text, "field 'financialLoanPayText'");
    target.financialLoanPayText = finder.castView(view, R.id.financial_loan_pay_text, "field 'financialLoanPayText'");
    view = finder.findRequiredView(source, R.id.financial_loan_pay_img, "field 'financialLoanPayImg' and method 'onClick'");
    target.financialLoanPayImg = finder.castView(view, R.id.financial_loan_pay_img, "field 'financialLoanPayImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.financial_loan_pay_money, "field 'financialLoanPayMoney'");
    target.financialLoanPayMoney = finder.castView(view, R.id.financial_loan_pay_money, "field 'financialLoanPayMoney'");
    view = finder.findRequiredView(source, R.id.financial_loan_pay_info, "field 'financialLoanPayInfo' and method 'onClick'");
    target.financialLoanPayInfo = finder.castView(view, R.id.financial_loan_pay_info, "field 'financialLoanPayInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.financial_loan_layout, "field 'financialLoanLayout'");
    target.financialLoanLayout = finder.castView(view, R.id.financial_loan_layout, "field 'financialLoanLayout'");
    view = finder.findRequiredView(source, R.id.financial_commission_img, "field 'financialCommissionImg'");
    target.financialCommissionImg = finder.castView(view, R.id.financial_commission_img, "field 'financialCommissionImg'");
    view = finder.findRequiredView(source, R.id.financial_commission_info, "field 'financialCommissionInfo' and method 'onClick'");
    target.financialCommissionInfo = finder.castView(view, R.id.financial_commission_info, "field 'financialCommissionInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.financial_commission_money, "field 'financialCommissionMoney'");
    target.financialCommissionMoney = finder.castView(view, R.id.financial_commission_money, "field 'financialCommissionMoney'");
    // The whole commission layout is clickable, as is its info icon above. The activity handles
    // both ids the same way.
    view = finder.findRequiredView(source, R.id.financial_commission_layout, "field 'financialCommissionLayout' and method 'onClick'");
    target.financialCommissionLayout = finder.castView(view, R.id.financial_commission_layout, "field 'financialCommissionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This is the pay button. Through onClick, it opens the payment popup with the cached bank
    // details.
    view = finder.findRequiredView(source, R.id.financial_pay_pay, "field 'financialPayPay' and method 'onClick'");
    target.financialPayPay = finder.castView(view, R.id.financial_pay_pay, "field 'financialPayPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.financial_pay_money_tip, "field 'financialPayMoneyTip'");
    target.financialPayMoneyTip = finder.castView(view, R.id.financial_pay_money_tip, "field 'financialPayMoneyTip'");
    view = finder.findRequiredView(source, R.id.financial_pay_time_tip, "field 'financialPayTimeTip'");
    target.financialPayTimeTip = finder.castView(view, R.id.financial_pay_time_tip, "field 'financialPayTimeTip'");
    view = finder.findRequiredView(source, R.id.financial_pay_time, "field 'financialPayTime'");
    target.financialPayTime = finder.castView(view, R.id.financial_pay_time, "field 'financialPayTime'");
    // The activity's show and hide progress callbacks null-check this field, because unbind clears
    // it.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The layout id financial_total_money feeds the field financialTotalMoeny. The activity later
    // reads its text back and passes it to the detail screen.
    view = finder.findRequiredView(source, R.id.financial_total_money, "field 'financialTotalMoeny'");
    target.financialTotalMoeny = finder.castView(view, R.id.financial_total_money, "field 'financialTotalMoeny'");
  }

  /**
   * unbind nulls all 19 fields that bind set, but it leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.commonTitleBg = null;
    target.financialLoanPayText = null;
    target.financialLoanPayImg = null;
    target.financialLoanPayMoney = null;
    target.financialLoanPayInfo = null;
    target.financialLoanLayout = null;
    target.financialCommissionImg = null;
    target.financialCommissionInfo = null;
    target.financialCommissionMoney = null;
    target.financialCommissionLayout = null;
    target.financialPayPay = null;
    target.financialPayMoneyTip = null;
    target.financialPayTimeTip = null;
    target.financialPayTime = null;
    target.progressBar = null;
    target.financialTotalMoeny = null;
  }
}

/*
 * Binds the views of a FinancialDetialActivity to its eleven fields by resource id through
 * ButterKnife's Finder. Only the back button gets a click listener, which calls the activity's
 * no-argument onClick. findRequiredView throws if an id is absent, and castView throws on a type
 * mismatch. unbind clears all eleven fields.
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
import com.briterel.hahagou.widget.MyListView;

/**
 * T is bounded by FinancialDetialActivity so the binder can assign its package-private fields and
 * call its onClick.
 */
public class FinancialDetialActivity$$ViewBinder<T extends FinancialDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field and the method, so a missing-view error shows which binding
    // required title_left.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The tapped view is dropped because the activity's onClick takes no argument.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.common_title_bg, "field 'commonTitleBg'");
    target.commonTitleBg = finder.castView(view, R.id.common_title_bg, "field 'commonTitleBg'");
    view = finder.findRequiredView(source, R.id.financial_detial_time_tip, "field 'financialDetialTimeTip'");
    target.financialDetialTimeTip = finder.castView(view, R.id.financial_detial_time_tip, "field 'financialDetialTimeTip'");
    view = finder.findRequiredView(source, R.id.financial_detial_all_info, "field 'financialDetialAllInfo'");
    target.financialDetialAllInfo = finder.castView(view, R.id.financial_detial_all_info, "field 'financialDetialAllInfo'");
    view = finder.findRequiredView(source, R.id.sall_number, "field 'sallNumber'");
    target.sallNumber = finder.castView(view, R.id.sall_number, "field 'sallNumber'");
    view = finder.findRequiredView(source, R.id.sall_number_tip, "field 'sallNumberTip'");
    target.sallNumberTip = finder.castView(view, R.id.sall_number_tip, "field 'sallNumberTip'");
    view = finder.findRequiredView(source, R.id.loan_money, "field 'loanMoney'");
    target.loanMoney = finder.castView(view, R.id.loan_money, "field 'loanMoney'");
    // This cast targets the project's MyListView, which the activity gives its adapter.
    view = finder.findRequiredView(source, R.id.financial_detial_content, "field 'financialDetialContent'");
    target.financialDetialContent = finder.castView(view, R.id.financial_detial_content, "field 'financialDetialContent'");
    // The activity's progress callbacks null-check this field, because unbind sets it to null.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * unbind nulls every bound field but does not remove the back button's listener.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.commonTitleBg = null;
    target.financialDetialTimeTip = null;
    target.financialDetialAllInfo = null;
    target.sallNumber = null;
    target.sallNumberTip = null;
    target.loanMoney = null;
    target.financialDetialContent = null;
    target.progressBar = null;
  }
}

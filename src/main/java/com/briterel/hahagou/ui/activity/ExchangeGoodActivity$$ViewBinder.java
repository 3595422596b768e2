/*
 * Binds the exchange menu screen's views into the target activity. Four views, the three exchange
 * rows and the back button, are looked up by id, stored in their fields and given a listener that
 * forwards clicks to target.onClick. The title center, title right and title background are only
 * stored. unbind clears all seven fields.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briterel.hahagou.R;

public class ExchangeGoodActivity$$ViewBinder<T extends com.briterel.hahagou.ui.activity.ExchangeGoodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the description names the field and method
    // for that error.
    view = finder.findRequiredView(source, R.id.exchange_call_in_layout, "field 'exchangeCallInLayout' and method 'onClick'");
    target.exchangeCallInLayout = finder.castView(view, R.id.exchange_call_in_layout, "field 'exchangeCallInLayout'");
    // Each listener debounces, dropping a repeat click before the first has been handled, and
    // passes the clicked view so onClick can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exchange_call_ouot_layout, "field 'exchangeCallOuotLayout' and method 'onClick'");
    target.exchangeCallOuotLayout = finder.castView(view, R.id.exchange_call_ouot_layout, "field 'exchangeCallOuotLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exchange_return_layout, "field 'exchangeReturnLayout' and method 'onClick'");
    target.exchangeReturnLayout = finder.castView(view, R.id.exchange_return_layout, "field 'exchangeReturnLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title center and right views are bound without listeners, which matches the ids in the
    // activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.common_title_bg, "field 'commonTitleBg'");
    target.commonTitleBg = finder.castView(view, R.id.common_title_bg, "field 'commonTitleBg'");
  }

  @Override
  public void unbind(T target) {
    // These are the same seven fields bound above, so a field added to bind needs a matching line
    // here.
    target.exchangeCallInLayout = null;
    target.exchangeCallOuotLayout = null;
    target.exchangeReturnLayout = null;
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.commonTitleBg = null;
  }
}

/*
 * Connects ExchangeCallInActivity's eight view fields to the views with matching ids. It also
 * wires the back arrow's click to the activity's no-argument onClick, which is why that method
 * carries @OnClick. unbind nulls the fields but leaves the click listener on the view. Lookups
 * throw when an id is missing or the view has the wrong type.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briterel.hahagou.R;

public class ExchangeCallInActivity$$ViewBinder<T extends ExchangeCallInActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is declared final so that this inner listener can capture it.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.common_title_bg, "field 'commonTitleBg'");
    target.commonTitleBg = finder.castView(view, R.id.common_title_bg, "field 'commonTitleBg'");
    view = finder.findRequiredView(source, R.id.exchange_menu_order, "field 'exchangeMenuOrder'");
    target.exchangeMenuOrder = finder.castView(view, R.id.exchange_menu_order, "field 'exchangeMenuOrder'");
    view = finder.findRequiredView(source, R.id.exchange_menu_recode, "field 'exchangeMenuRecode'");
    target.exchangeMenuRecode = finder.castView(view, R.id.exchange_menu_recode, "field 'exchangeMenuRecode'");
    view = finder.findRequiredView(source, R.id.exchange_menu, "field 'exchangeMenu'");
    target.exchangeMenu = finder.castView(view, R.id.exchange_menu, "field 'exchangeMenu'");
    view = finder.findRequiredView(source, R.id.call_in_content, "field 'callInContent'");
    target.callInContent = finder.castView(view, R.id.call_in_content, "field 'callInContent'");
  }

  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.commonTitleBg = null;
    target.exchangeMenuOrder = null;
    target.exchangeMenuRecode = null;
    target.exchangeMenu = null;
    target.callInContent = null;
  }
}

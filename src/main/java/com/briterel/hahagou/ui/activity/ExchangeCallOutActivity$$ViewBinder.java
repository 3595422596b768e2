/*
 * Binds the call-out screen's views into the target activity. Each view is looked up in the source
 * by resource id and stored in the matching field, and the three title-bar views also get a click
 * listener that forwards to target.onClick. unbind clears the same eight fields so the activity
 * stops holding the views. bind must run after the layout is set, or the lookups fail.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briterel.hahagou.R;

public class ExchangeCallOutActivity$$ViewBinder<T extends com.briterel.hahagou.ui.activity.ExchangeCallOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method for that error.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then passes the view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter' and method 'onClick'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only stored, with no listener, since onClick's annotation lists
    // only the three title ids.
    view = finder.findRequiredView(source, R.id.common_title_bg, "field 'commonTitleBg'");
    target.commonTitleBg = finder.castView(view, R.id.common_title_bg, "field 'commonTitleBg'");
    view = finder.findRequiredView(source, R.id.exchange_menu_order, "field 'exchangeMenuOrder'");
    target.exchangeMenuOrder = finder.castView(view, R.id.exchange_menu_order, "field 'exchangeMenuOrder'");
    view = finder.findRequiredView(source, R.id.exchange_menu_recode, "field 'exchangeMenuRecode'");
    target.exchangeMenuRecode = finder.castView(view, R.id.exchange_menu_recode, "field 'exchangeMenuRecode'");
    view = finder.findRequiredView(source, R.id.exchange_menu, "field 'exchangeMenu'");
    target.exchangeMenu = finder.castView(view, R.id.exchange_menu, "field 'exchangeMenu'");
    view = finder.findRequiredView(source, R.id.exchange_content, "field 'exchangeContent'");
    target.exchangeContent = finder.castView(view, R.id.exchange_content, "field 'exchangeContent'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is nulled here, so a field added to bind also needs a line here.
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.commonTitleBg = null;
    target.exchangeMenuOrder = null;
    target.exchangeMenuRecode = null;
    target.exchangeMenu = null;
    target.exchangeContent = null;
  }
}

/*
 * Binds nine views of SelectCallOutShopActivity and wires two of them, the back icon and the apply
 * button, to the activity's onClick. Each id is found as a required view, cast to the field's type
 * and stored on the target. unbind nulls all nine fields, which is why the activity's progress
 * callbacks check for null.
 */
package com.briterel.hahagou.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briterel.hahagou.R;

public class SelectCallOutShopActivity$$ViewBinder<T extends SelectCallOutShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view is reported against
    // both in the error.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // ButterKnife's debouncing listener drops a second tap that arrives before it re-enables
    // itself. A quick double tap on back or apply therefore reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // target is final so the anonymous listener can hold it. The tapped view is passed on so
          // onClick can tell the two ids apart with getId.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.common_title_bg, "field 'commonTitleBg'");
    target.commonTitleBg = finder.castView(view, R.id.common_title_bg, "field 'commonTitleBg'");
    view = finder.findRequiredView(source, R.id.select_shop_rv, "field 'selectShopRv'");
    target.selectShopRv = finder.castView(view, R.id.select_shop_rv, "field 'selectShopRv'");
    view = finder.findRequiredView(source, R.id.select_shop_swp, "field 'selectShopSwp'");
    target.selectShopSwp = finder.castView(view, R.id.select_shop_swp, "field 'selectShopSwp'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The apply button shares the same onClick as the back icon, and its listener is built the
    // same way.
    view = finder.findRequiredView(source, R.id.select_shop_apply, "field 'selectShopApply' and method 'onClick'");
    target.selectShopApply = finder.castView(view, R.id.select_shop_apply, "field 'selectShopApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_shop_bg, "field 'selectShopBg'");
    target.selectShopBg = finder.castView(view, R.id.select_shop_bg, "field 'selectShopBg'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.commonTitleBg = null;
    target.selectShopRv = null;
    target.selectShopSwp = null;
    target.progressBar = null;
    target.selectShopApply = null;
    target.selectShopBg = null;
  }
}

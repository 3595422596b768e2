/*
 * Binds the seven title-bar, list and total views of GoodManReturnDetailActivity to its fields and
 * clears them on unbind. The left title image also gets a DebouncingOnClickListener that calls the
 * no-argument onClick. The activity's initView later calls setOnClickListener on that same view,
 * which replaces this listener. Every id must exist in the layout with a view type that fits its
 * field, since findRequiredView and castView are used for all of them.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briterel.hahagou.R;

public class GoodManReturnDetailActivity$$ViewBinder<T extends GoodManReturnDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.common_title_bg, "field 'commonTitleBg'");
    target.commonTitleBg = finder.castView(view, R.id.common_title_bg, "field 'commonTitleBg'");
    view = finder.findRequiredView(source, R.id.wait_listview, "field 'wait_listview'");
    target.wait_listview = finder.castView(view, R.id.wait_listview, "field 'wait_listview'");
    view = finder.findRequiredView(source, R.id.tex_allNum, "field 'tex_allNum'");
    target.tex_allNum = finder.castView(view, R.id.tex_allNum, "field 'tex_allNum'");
    view = finder.findRequiredView(source, R.id.tex_allPrice, "field 'tex_allPrice'");
    target.tex_allPrice = finder.castView(view, R.id.tex_allPrice, "field 'tex_allPrice'");
  }

  @Override
  public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.commonTitleBg = null;
    target.wait_listview = null;
    target.tex_allNum = null;
    target.tex_allPrice = null;
  }
}

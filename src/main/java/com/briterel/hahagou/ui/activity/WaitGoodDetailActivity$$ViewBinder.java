/*
 * Binds the six widget fields of WaitGoodDetailActivity. For each id the finder must find the view
 * in source, cast it to the field's type and assign it to target. unbind nulls the same six fields
 * so the activity releases its views. Some quoted names differ from the ids, such as title_left
 * filling titleLeft.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class WaitGoodDetailActivity$$ViewBinder<T extends WaitGoodDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.tex_allNum, "field 'tex_allNum'");
    target.tex_allNum = finder.castView(view, R.id.tex_allNum, "field 'tex_allNum'");
    view = finder.findRequiredView(source, R.id.tex_allPrice, "field 'tex_allPrice'");
    target.tex_allPrice = finder.castView(view, R.id.tex_allPrice, "field 'tex_allPrice'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.wait_listview, "field 'wait_listview'");
    target.wait_listview = finder.castView(view, R.id.wait_listview, "field 'wait_listview'");
  }

  /**
   * Must list the same fields as bind.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.tex_allNum = null;
    target.tex_allPrice = null;
    target.titleRight = null;
    target.wait_listview = null;
  }
}

/*
 * Connects CallInRecordDetailActivity's seven view fields, three title-bar views and four text
 * lines, to the views with matching ids, and unbind clears them again. Each lookup in bind throws
 * if the id is missing from source or the view is not of the field's type, with the quoted field
 * name in the message. A layout change that drops or retypes one of these ids therefore fails at
 * ButterKnife.bind rather than later.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class CallInRecordDetailActivity$$ViewBinder<T extends CallInRecordDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.tex_detail, "field 'tex_detail'");
    target.tex_detail = finder.castView(view, R.id.tex_detail, "field 'tex_detail'");
    view = finder.findRequiredView(source, R.id.tex_goodsSn, "field 'tex_goodsSn'");
    target.tex_goodsSn = finder.castView(view, R.id.tex_goodsSn, "field 'tex_goodsSn'");
    view = finder.findRequiredView(source, R.id.tex_goodsNum, "field 'tex_goodsNum'");
    target.tex_goodsNum = finder.castView(view, R.id.tex_goodsNum, "field 'tex_goodsNum'");
    view = finder.findRequiredView(source, R.id.goodsTime, "field 'goodsTime'");
    target.goodsTime = finder.castView(view, R.id.goodsTime, "field 'goodsTime'");
  }

  /**
   * Clearing the fields drops the activity's references to its views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.tex_detail = null;
    target.tex_goodsSn = null;
    target.tex_goodsNum = null;
    target.goodsTime = null;
  }
}

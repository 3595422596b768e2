/*
 * Connects CallOutRecordDetailActivity's seven view fields to the views with matching ids in the
 * layout the activity inflates, and unbind clears them. Some ids are shared with the call-in
 * detail binder, but here the fourth text line is tex_phone instead of goodsTime, so each binder
 * must match its own activity's fields.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class CallOutRecordDetailActivity$$ViewBinder<T extends CallOutRecordDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of the wrong type, throws here with the quoted field name in the
    // message.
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
    view = finder.findRequiredView(source, R.id.tex_phone, "field 'tex_phone'");
    target.tex_phone = finder.castView(view, R.id.tex_phone, "field 'tex_phone'");
  }

  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.tex_detail = null;
    target.tex_goodsSn = null;
    target.tex_goodsNum = null;
    target.tex_phone = null;
  }
}

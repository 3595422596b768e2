/*
 * Connects the seven widget fields of UpdatePwdActivity to the views in its layout, and releases
 * them again. bind asks the finder for each id in source. That view must exist; the finder then
 * casts it to the field's type and stores it on target. The quoted field name only labels the
 * finder's messages. unbind sets the same seven fields to null so the activity stops holding the
 * views.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class UpdatePwdActivity$$ViewBinder<T extends UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field takes one lookup followed by one cast, and both calls carry the same id and
    // field name.
    view = finder.findRequiredView(source, R.id.btn_backpwdtwo_ok, "field 'btn_backpwdtwo_ok'");
    target.btn_backpwdtwo_ok = finder.castView(view, R.id.btn_backpwdtwo_ok, "field 'btn_backpwdtwo_ok'");
    view = finder.findRequiredView(source, R.id.img_backpwdtwo_return, "field 'img_backpwdtwo_return'");
    target.img_backpwdtwo_return = finder.castView(view, R.id.img_backpwdtwo_return, "field 'img_backpwdtwo_return'");
    view = finder.findRequiredView(source, R.id.txt_backpwdtwo_phone, "field 'txt_backpwdtwo_phone'");
    target.txt_backpwdtwo_phone = finder.castView(view, R.id.txt_backpwdtwo_phone, "field 'txt_backpwdtwo_phone'");
    view = finder.findRequiredView(source, R.id.edi_backpwdtwo_code, "field 'edi_backpwdtwo_code'");
    target.edi_backpwdtwo_code = finder.castView(view, R.id.edi_backpwdtwo_code, "field 'edi_backpwdtwo_code'");
    view = finder.findRequiredView(source, R.id.edi_backpwdtwo_pwd, "field 'edi_backpwdtwo_pwd'");
    target.edi_backpwdtwo_pwd = finder.castView(view, R.id.edi_backpwdtwo_pwd, "field 'edi_backpwdtwo_pwd'");
    view = finder.findRequiredView(source, R.id.tex_lasttime, "field 'tex_lasttime'");
    target.tex_lasttime = finder.castView(view, R.id.tex_lasttime, "field 'tex_lasttime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Must clear exactly the fields that bind assigns, so a field added to bind needs a matching
   * null here.
   */
  @Override public void unbind(T target) {
    target.btn_backpwdtwo_ok = null;
    target.img_backpwdtwo_return = null;
    target.txt_backpwdtwo_phone = null;
    target.edi_backpwdtwo_code = null;
    target.edi_backpwdtwo_pwd = null;
    target.tex_lasttime = null;
    target.tv_title = null;
  }
}

/*
 * Looks up the four views FindPwdActivity needs in the given source and stores each one in the
 * matching field of the target, then clears those fields again on unbind. findRequiredView fails
 * when an id is missing, and castView casts to each field's declared type, so the layout must hold
 * every id with a compatible view type.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_backpwdtwo_return, "field 'img_backpwdtwo_return'");
    target.img_backpwdtwo_return = finder.castView(view, R.id.img_backpwdtwo_return, "field 'img_backpwdtwo_return'");
    view = finder.findRequiredView(source, R.id.edi_backpwd_phone, "field 'edi_backpwd_phone'");
    target.edi_backpwd_phone = finder.castView(view, R.id.edi_backpwd_phone, "field 'edi_backpwd_phone'");
    view = finder.findRequiredView(source, R.id.btn_backpwd_next, "field 'btn_backpwd_next'");
    target.btn_backpwd_next = finder.castView(view, R.id.btn_backpwd_next, "field 'btn_backpwd_next'");
    view = finder.findRequiredView(source, R.id.btn_backpwd_login, "field 'btn_backpwd_login'");
    target.btn_backpwd_login = finder.castView(view, R.id.btn_backpwd_login, "field 'btn_backpwd_login'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the activity's references to the views once it is unbound.
    target.img_backpwdtwo_return = null;
    target.edi_backpwd_phone = null;
    target.btn_backpwd_next = null;
    target.btn_backpwd_login = null;
  }
}

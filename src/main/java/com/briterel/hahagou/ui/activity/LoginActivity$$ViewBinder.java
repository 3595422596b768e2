/*
 * Connects LoginActivity's seven view fields to their views in the login layout and clears them
 * again. bind looks up each view by resource id in the source through the Finder and casts it to
 * the field's widget type. unbind nulls the same seven fields, so the target no longer holds the
 * views.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, so a layout lacking one of these ids makes
   * ButterKnife throw, naming the quoted field in its message, instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_iv_phone_number, "field 'loginIvPhoneNumber'");
    target.loginIvPhoneNumber = (ImageView) finder.castView(view, R.id.login_iv_phone_number, "field 'loginIvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.login_et_phonenumber, "field 'loginEtPhonenumber'");
    target.loginEtPhonenumber = (EditText) finder.castView(view, R.id.login_et_phonenumber, "field 'loginEtPhonenumber'");
    view = finder.findRequiredView(source, R.id.login_iv_pwd, "field 'loginIvPwd'");
    target.loginIvPwd = (ImageView) finder.castView(view, R.id.login_iv_pwd, "field 'loginIvPwd'");
    view = finder.findRequiredView(source, R.id.login_et_pwd, "field 'loginEtPwd'");
    target.loginEtPwd = (EditText) finder.castView(view, R.id.login_et_pwd, "field 'loginEtPwd'");
    view = finder.findRequiredView(source, R.id.login_rb_remember_pwd, "field 'loginRbRememberPwd'");
    target.loginRbRememberPwd = (CheckBox) finder.castView(view, R.id.login_rb_remember_pwd, "field 'loginRbRememberPwd'");
    view = finder.findRequiredView(source, R.id.login_tv_forget_pwd, "field 'loginTvForgetPwd'");
    target.loginTvForgetPwd = (TextView) finder.castView(view, R.id.login_tv_forget_pwd, "field 'loginTvForgetPwd'");
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnLogin'");
    target.loginBtnLogin = (Button) finder.castView(view, R.id.login_btn_login, "field 'loginBtnLogin'");
  }

  /**
   * Mirrors bind: every field set there is nulled here, so adding a view to one method means
   * adding it to the other.
   */
  @Override public void unbind(T target) {
    target.loginIvPhoneNumber = null;
    target.loginEtPhonenumber = null;
    target.loginIvPwd = null;
    target.loginEtPwd = null;
    target.loginRbRememberPwd = null;
    target.loginTvForgetPwd = null;
    target.loginBtnLogin = null;
  }
}

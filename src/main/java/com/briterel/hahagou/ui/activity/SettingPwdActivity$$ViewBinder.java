/*
 * Binds the back icon, phone field and next button of SettingPwdActivity by id, casting each one
 * to its field type. unbind nulls all three fields. No listeners are set here; the activity
 * attaches its own in initView.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class SettingPwdActivity$$ViewBinder<T extends SettingPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of the three ids fails the bind and names
   * the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_backpwdtwo_return, "field 'img_backpwdtwo_return'");
    target.img_backpwdtwo_return = finder.castView(view, R.id.img_backpwdtwo_return, "field 'img_backpwdtwo_return'");
    view = finder.findRequiredView(source, R.id.edi_backpwd_phone, "field 'edi_backpwd_phone'");
    target.edi_backpwd_phone = finder.castView(view, R.id.edi_backpwd_phone, "field 'edi_backpwd_phone'");
    view = finder.findRequiredView(source, R.id.btn_backpwd_next, "field 'btn_backpwd_next'");
    target.btn_backpwd_next = finder.castView(view, R.id.btn_backpwd_next, "field 'btn_backpwd_next'");
  }

  /**
   * After this, the activity's view fields are null.
   */
  @Override public void unbind(T target) {
    target.img_backpwdtwo_return = null;
    target.edi_backpwd_phone = null;
    target.btn_backpwd_next = null;
  }
}

/*
 * Binds the single ImageView field img of WelcomeActivity to the required view R.id.img and sets
 * it back to null on unbind.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}

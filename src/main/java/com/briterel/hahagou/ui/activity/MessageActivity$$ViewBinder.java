/*
 * Connects MessageActivity's title-bar views and its two row layouts to their ids in the message
 * layout, and releases them again. bind finds each required view in the source and casts it to the
 * field's type; unbind nulls the same five fields.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a widget of another type under one of these ids, makes ButterKnife throw
    // during bind rather than leave a field null.
    view = finder.findRequiredView(source, R.id.title_left, "field 'leftBack'");
    target.leftBack = (ImageView) finder.castView(view, R.id.title_left, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.title_right = (ImageView) finder.castView(view, R.id.title_right, "field 'title_right'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'centerName'");
    target.centerName = (TextView) finder.castView(view, R.id.title_center, "field 'centerName'");
    view = finder.findRequiredView(source, R.id.cotact_layout, "field 'contactLayout'");
    target.contactLayout = (RelativeLayout) finder.castView(view, R.id.cotact_layout, "field 'contactLayout'");
    view = finder.findRequiredView(source, R.id.logistics_layout, "field 'logisticsLayout'");
    target.logisticsLayout = (RelativeLayout) finder.castView(view, R.id.logistics_layout, "field 'logisticsLayout'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.leftBack = null;
    target.title_right = null;
    target.centerName = null;
    target.contactLayout = null;
    target.logisticsLayout = null;
  }
}

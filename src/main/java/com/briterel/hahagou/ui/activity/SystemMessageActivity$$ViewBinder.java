/*
 * Binds the title bar views, the MultiStateView and the message XListView into the fields of a
 * SystemMessageActivity, and nulls them on unbind. Each id must exist in source, because
 * findRequiredView is used, and each view is cast to its field's type.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.widget.MultiStateView;
import com.briterel.hahagou.widget.XListView;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast to the field's declared type. A missing id or a mismatched
   * type fails with the quoted field name.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
    view = finder.findRequiredView(source, R.id.message_lv, "field 'message_lv'");
    target.message_lv = finder.castView(view, R.id.message_lv, "field 'message_lv'");
  }

  /**
   * Clears each of the five fields that bind assigned, so the activity no longer references its
   * views.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.mMultiStateView = null;
    target.message_lv = null;
  }
}

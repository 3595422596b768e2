/*
 * Binds the eight views of the settings screen from a layout source into the matching fields of a
 * SettingsActivity, and clears them again on unbind. Each view is looked up by id with
 * findRequiredView, so a missing id fails binding. It is then cast to the type the field declares,
 * so a view of the wrong type also fails.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs after the activity's content view is set, because the ids are looked up in source. The
   * quoted field name is the label used when a lookup or cast fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.rel_pwd, "field 'rel_pwd'");
    target.rel_pwd = finder.castView(view, R.id.rel_pwd, "field 'rel_pwd'");
    view = finder.findRequiredView(source, R.id.common_title_bg, "field 'commonTitleBg'");
    target.commonTitleBg = finder.castView(view, R.id.common_title_bg, "field 'commonTitleBg'");
    view = finder.findRequiredView(source, R.id.rel_we, "field 'relWe'");
    target.relWe = finder.castView(view, R.id.rel_we, "field 'relWe'");
    view = finder.findRequiredView(source, R.id.rel_service, "field 'relService'");
    target.relService = finder.castView(view, R.id.rel_service, "field 'relService'");
    view = finder.findRequiredView(source, R.id.rel_version, "field 'rel_version'");
    target.rel_version = finder.castView(view, R.id.rel_version, "field 'rel_version'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops holding the views. The fields must
   * not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.rel_pwd = null;
    target.commonTitleBg = null;
    target.relWe = null;
    target.relService = null;
    target.rel_version = null;
  }
}

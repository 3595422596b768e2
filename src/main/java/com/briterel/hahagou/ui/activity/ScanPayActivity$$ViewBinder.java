/*
 * Binds the six views of a ScanPayActivity to its fields and clears them again on unbind. bind
 * finds each id as a required view, casts it to the field's declared type and stores it on the
 * target. unbind sets every field back to null. No click listeners are set here: the activity
 * registers itself on the back icon in its own initView.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class ScanPayActivity$$ViewBinder<T extends ScanPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails the whole bind when an id is absent from the inflated layout, and the
   * quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.tex_num_money, "field 'tex_num_money'");
    target.tex_num_money = finder.castView(view, R.id.tex_num_money, "field 'tex_num_money'");
    view = finder.findRequiredView(source, R.id.tex_time, "field 'tex_time'");
    target.tex_time = finder.castView(view, R.id.tex_time, "field 'tex_time'");
    view = finder.findRequiredView(source, R.id.tex_price, "field 'tex_price'");
    target.tex_price = finder.castView(view, R.id.tex_price, "field 'tex_price'");
  }

  /**
   * After this runs, the activity's view fields are null, so any code that runs later must not
   * touch them.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.tex_num_money = null;
    target.tex_time = null;
    target.tex_price = null;
  }
}

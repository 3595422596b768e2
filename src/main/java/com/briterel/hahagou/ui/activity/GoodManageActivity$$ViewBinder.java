/*
 * Finds the title-bar views, the TabLayout and the ViewPager of GoodManageActivity in the source,
 * assigns them to the target's fields, and sets those fields back to null on unbind. Because
 * findRequiredView is used, a layout lacking any of these five ids fails at bind time rather than
 * later, and each castView must match its field's declared type.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class GoodManageActivity$$ViewBinder<T extends GoodManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.gmage_menu, "field 'gmageMenu'");
    target.gmageMenu = finder.castView(view, R.id.gmage_menu, "field 'gmageMenu'");
    view = finder.findRequiredView(source, R.id.gmage_content, "field 'gmageContent'");
    target.gmageContent = finder.castView(view, R.id.gmage_content, "field 'gmageContent'");
  }

  @Override
  public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.gmageMenu = null;
    target.gmageContent = null;
  }
}

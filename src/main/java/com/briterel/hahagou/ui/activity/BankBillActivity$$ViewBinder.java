/*
 * Connects BankBillActivity's five view fields to the views with matching ids: bind looks each one
 * up in source, casts it to the field's type and stores it in target, and unbind clears the same
 * five fields. The activity's ButterKnife.bind(this) call reaches this class, so that call must
 * come after setContentView for the ids to be found.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class BankBillActivity$$ViewBinder<T extends BankBillActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, naming the quoted field in the
    // message; castView throws the same way if the view is not of the field's type.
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

  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.gmageMenu = null;
    target.gmageContent = null;
  }
}

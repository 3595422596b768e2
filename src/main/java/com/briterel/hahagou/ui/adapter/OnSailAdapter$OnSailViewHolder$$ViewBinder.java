/*
 * Looks up the seven views of an on-sale goods row by resource id and stores them in the fields of
 * OnSailAdapter.OnSailViewHolder. bind runs once from the holder's constructor through
 * ButterKnife.bind; unbind sets every field back to null. The mix of image, text and layout fields
 * means each castView must match the view type declared in the row layout.
 */
package com.briterel.hahagou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class OnSailAdapter$OnSailViewHolder$$ViewBinder<T extends OnSailAdapter.OnSailViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from the row, with the quoted field
   * text naming the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_onsail_img, "field 'itemOnsailImg'");
    // castView casts to the field's type, so a layout view of another type fails here rather than
    // in onBind.
    target.itemOnsailImg = finder.castView(view, R.id.item_onsail_img, "field 'itemOnsailImg'");
    view = finder.findRequiredView(source, R.id.item_onsail_name, "field 'itemOnsailName'");
    target.itemOnsailName = finder.castView(view, R.id.item_onsail_name, "field 'itemOnsailName'");
    view = finder.findRequiredView(source, R.id.item_onsail_attr, "field 'itemOnsailAttr'");
    target.itemOnsailAttr = finder.castView(view, R.id.item_onsail_attr, "field 'itemOnsailAttr'");
    view = finder.findRequiredView(source, R.id.item_onsail_number, "field 'itemOnsailNumber'");
    target.itemOnsailNumber = finder.castView(view, R.id.item_onsail_number, "field 'itemOnsailNumber'");
    view = finder.findRequiredView(source, R.id.item_onsail_edit, "field 'itemOnsailEdit'");
    target.itemOnsailEdit = finder.castView(view, R.id.item_onsail_edit, "field 'itemOnsailEdit'");
    view = finder.findRequiredView(source, R.id.item_onsail_layout, "field 'itemOnsailLayout'");
    target.itemOnsailLayout = finder.castView(view, R.id.item_onsail_layout, "field 'itemOnsailLayout'");
    // The item_onsail_price view is stored in the field itemOnsailPirce, the name onBind uses for
    // the price text.
    view = finder.findRequiredView(source, R.id.item_onsail_price, "field 'itemOnsailPirce'");
    target.itemOnsailPirce = finder.castView(view, R.id.item_onsail_price, "field 'itemOnsailPirce'");
  }

  /**
   * Clearing the fields releases the views the holder referenced.
   */
  @Override public void unbind(T target) {
    target.itemOnsailImg = null;
    target.itemOnsailName = null;
    target.itemOnsailAttr = null;
    target.itemOnsailNumber = null;
    target.itemOnsailEdit = null;
    target.itemOnsailLayout = null;
    target.itemOnsailPirce = null;
  }
}

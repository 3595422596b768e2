/*
 * Connects SelectCallOutAdapter.SelectShopViewHolder to its row layout: bind looks up each of five
 * view ids in the inflated source, casts each result to the field's declared type and stores it on
 * the holder, and unbind clears the same five fields. The holder constructor calls
 * ButterKnife.bind, which is what reaches bind.
 */
package com.briterel.hahagou.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class SelectCallOutAdapter$SelectShopViewHolder$$ViewBinder<T extends SelectCallOutAdapter.SelectShopViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the row layout must contain all five ids. The quoted field name
   * is the label the finder uses when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_selectshop_thumb, "field 'itemSelectshopThumb'");
    target.itemSelectshopThumb = finder.castView(view, R.id.item_selectshop_thumb, "field 'itemSelectshopThumb'");
    view = finder.findRequiredView(source, R.id.item_selectshop_select, "field 'itemSelectshopSelect'");
    target.itemSelectshopSelect = finder.castView(view, R.id.item_selectshop_select, "field 'itemSelectshopSelect'");
    view = finder.findRequiredView(source, R.id.item_selectshop_name, "field 'itemSelectshopName'");
    target.itemSelectshopName = finder.castView(view, R.id.item_selectshop_name, "field 'itemSelectshopName'");
    view = finder.findRequiredView(source, R.id.item_selectshop_name_img, "field 'itemSelectshopNameImg'");
    target.itemSelectshopNameImg = finder.castView(view, R.id.item_selectshop_name_img, "field 'itemSelectshopNameImg'");
    view = finder.findRequiredView(source, R.id.item_selectshop_address, "field 'itemSelectshopAddress'");
    target.itemSelectshopAddress = finder.castView(view, R.id.item_selectshop_address, "field 'itemSelectshopAddress'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.itemSelectshopThumb = null;
    target.itemSelectshopSelect = null;
    target.itemSelectshopName = null;
    target.itemSelectshopNameImg = null;
    target.itemSelectshopAddress = null;
  }
}

/*
 * Connects a SailedViewHolder's four view fields to the views in its row by id through
 * ButterKnife, and clears them again on unbind.
 */
package com.briterel.hahagou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class SailedAdapter$SailedViewHolder$$ViewBinder<T extends SailedAdapter.SailedViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a row layout missing one of these ids fails at bind,
   * with the quoted field name in the message. castView then casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_sailedgood_img, "field 'itemSailedgoodImg'");
    target.itemSailedgoodImg = finder.castView(view, R.id.item_sailedgood_img, "field 'itemSailedgoodImg'");
    view = finder.findRequiredView(source, R.id.item_sailedgood_name, "field 'itemSailedgoodName'");
    target.itemSailedgoodName = finder.castView(view, R.id.item_sailedgood_name, "field 'itemSailedgoodName'");
    view = finder.findRequiredView(source, R.id.item_sailedgood_number, "field 'itemSailedgoodNumber'");
    target.itemSailedgoodNumber = finder.castView(view, R.id.item_sailedgood_number, "field 'itemSailedgoodNumber'");
    view = finder.findRequiredView(source, R.id.item_sailedgoods_num, "field 'item_sailedgoods_num'");
    target.item_sailedgoods_num = finder.castView(view, R.id.item_sailedgoods_num, "field 'item_sailedgoods_num'");
  }

  /**
   * Nulls every bound field, so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.itemSailedgoodImg = null;
    target.itemSailedgoodName = null;
    target.itemSailedgoodNumber = null;
    target.item_sailedgoods_num = null;
  }
}

/*
 * Wires the seven views of a call-in record row into a CallinRecordViewHolder and releases them
 * again. ButterKnife.bind in the holder's constructor calls bind with the row view as source. Each
 * field is found by id in that view and cast to its type, and unbind clears the same seven fields.
 */
package com.briterel.hahagou.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.widget.CircleImageView;

public class CallinRecordAdapter$CallinRecordViewHolder$$ViewBinder<T extends CallinRecordAdapter.CallinRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout missing any of these ids fails here with the quoted
   * field description. castView turns item_exchange_thumb into a CircleImageView, so that id must
   * hold a view of that type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_exchange_thumb, "field 'itemExchangeThumb'");
    target.itemExchangeThumb = finder.castView(view, R.id.item_exchange_thumb, "field 'itemExchangeThumb'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_name, "field 'itemExchangeGoodName'");
    target.itemExchangeGoodName = finder.castView(view, R.id.item_exchange_good_name, "field 'itemExchangeGoodName'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_store, "field 'itemExchangeGoodStore'");
    target.itemExchangeGoodStore = finder.castView(view, R.id.item_exchange_good_store, "field 'itemExchangeGoodStore'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_sail_number, "field 'itemExchangeGoodSailNumber'");
    target.itemExchangeGoodSailNumber = finder.castView(view, R.id.item_exchange_good_sail_number, "field 'itemExchangeGoodSailNumber'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_sn, "field 'item_exchange_good_sn'");
    target.item_exchange_good_sn = finder.castView(view, R.id.item_exchange_good_sn, "field 'item_exchange_good_sn'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_btn, "field 'itemExchangeGoodBtn'");
    target.itemExchangeGoodBtn = finder.castView(view, R.id.item_exchange_good_btn, "field 'itemExchangeGoodBtn'");
    view = finder.findRequiredView(source, R.id.item_record_time, "field 'item_record_time'");
    target.item_record_time = finder.castView(view, R.id.item_record_time, "field 'item_record_time'");
  }

  /**
   * Drops each reference that bind made; keep this list in step with bind when adding or removing
   * a field.
   */
  @Override public void unbind(T target) {
    target.itemExchangeThumb = null;
    target.itemExchangeGoodName = null;
    target.itemExchangeGoodStore = null;
    target.itemExchangeGoodSailNumber = null;
    target.item_exchange_good_sn = null;
    target.itemExchangeGoodBtn = null;
    target.item_record_time = null;
  }
}

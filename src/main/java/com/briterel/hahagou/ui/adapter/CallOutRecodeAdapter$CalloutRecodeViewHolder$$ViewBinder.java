/*
 * Wires the eight views of a call-out record row into a CalloutRecodeViewHolder and releases them
 * again. ButterKnife.bind in the holder's constructor runs bind with the row view as source. Each
 * field is filled by finding its id in that view and casting the view to the field's type, and
 * unbind clears the same eight fields.
 */
package com.briterel.hahagou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class CallOutRecodeAdapter$CalloutRecodeViewHolder$$ViewBinder<T extends CallOutRecodeAdapter.CalloutRecodeViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so if an id is absent from the inflated row, findRequiredView fails
   * with the quoted field description in its message; the layout must contain all eight ids.
   * castView converts to the field's declared type, so a view of another class under the same id
   * fails at this step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_exchange_thumb, "field 'itemExchangeThumb'");
    target.itemExchangeThumb = finder.castView(view, R.id.item_exchange_thumb, "field 'itemExchangeThumb'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_name, "field 'itemExchangeGoodName'");
    target.itemExchangeGoodName = finder.castView(view, R.id.item_exchange_good_name, "field 'itemExchangeGoodName'");
    view = finder.findRequiredView(source, R.id.item_exchange_time, "field 'itemExchangeTime'");
    target.itemExchangeTime = finder.castView(view, R.id.item_exchange_time, "field 'itemExchangeTime'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_store, "field 'itemExchangeGoodStore'");
    target.itemExchangeGoodStore = finder.castView(view, R.id.item_exchange_good_store, "field 'itemExchangeGoodStore'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_sail_number, "field 'itemExchangeGoodSailNumber'");
    target.itemExchangeGoodSailNumber = finder.castView(view, R.id.item_exchange_good_sail_number, "field 'itemExchangeGoodSailNumber'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_sn, "field 'item_exchange_good_sn'");
    target.item_exchange_good_sn = finder.castView(view, R.id.item_exchange_good_sn, "field 'item_exchange_good_sn'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_btn, "field 'itemExchangeGoodBtn'");
    target.itemExchangeGoodBtn = finder.castView(view, R.id.item_exchange_good_btn, "field 'itemExchangeGoodBtn'");
    view = finder.findRequiredView(source, R.id.item_exchange_time_img, "field 'itemExchangeTimeImg'");
    target.itemExchangeTimeImg = finder.castView(view, R.id.item_exchange_time_img, "field 'itemExchangeTimeImg'");
  }

  /**
   * Nulls each field that bind set, so the holder stops referencing the row's views; this set of
   * fields has to stay the same as the one in bind whenever a field is added or removed.
   */
  @Override public void unbind(T target) {
    target.itemExchangeThumb = null;
    target.itemExchangeGoodName = null;
    target.itemExchangeTime = null;
    target.itemExchangeGoodStore = null;
    target.itemExchangeGoodSailNumber = null;
    target.item_exchange_good_sn = null;
    target.itemExchangeGoodBtn = null;
    target.itemExchangeTimeImg = null;
  }
}

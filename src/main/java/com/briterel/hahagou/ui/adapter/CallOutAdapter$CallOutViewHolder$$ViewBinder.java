/*
 * Looks up each of the nine views of a call-out goods row by resource id, casts it to the type of
 * the matching holder field and stores it there; unbind sets all nine fields back to null. If a
 * required id is missing, ButterKnife throws from findRequiredView with the quoted field name. If
 * a view's class differs from its field's type, castView throws.
 */
package com.briterel.hahagou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class CallOutAdapter$CallOutViewHolder$$ViewBinder<T extends CallOutAdapter.CallOutViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The views are looked up one at a time, each followed by its cast. The row layout must contain
   * every id listed here, or binding stops at the first one missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_exchange_thumb, "field 'itemExchangeThumb'");
    target.itemExchangeThumb = finder.castView(view, R.id.item_exchange_thumb, "field 'itemExchangeThumb'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_name, "field 'itemExchangeGoodName'");
    target.itemExchangeGoodName = finder.castView(view, R.id.item_exchange_good_name, "field 'itemExchangeGoodName'");
    view = finder.findRequiredView(source, R.id.item_exchange_time, "field 'itemExchangeTime'");
    target.itemExchangeTime = finder.castView(view, R.id.item_exchange_time, "field 'itemExchangeTime'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_sn, "field 'itemExchangeGoodSn'");
    target.itemExchangeGoodSn = finder.castView(view, R.id.item_exchange_good_sn, "field 'itemExchangeGoodSn'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_store, "field 'itemExchangeGoodStore'");
    target.itemExchangeGoodStore = finder.castView(view, R.id.item_exchange_good_store, "field 'itemExchangeGoodStore'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_sail_number, "field 'itemExchangeGoodSailNumber'");
    target.itemExchangeGoodSailNumber = finder.castView(view, R.id.item_exchange_good_sail_number, "field 'itemExchangeGoodSailNumber'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_btn, "field 'itemExchangeGoodBtn'");
    target.itemExchangeGoodBtn = finder.castView(view, R.id.item_exchange_good_btn, "field 'itemExchangeGoodBtn'");
    view = finder.findRequiredView(source, R.id.item_exchange_time_img, "field 'itemExchangeTimeImg'");
    target.itemExchangeTimeImg = finder.castView(view, R.id.item_exchange_time_img, "field 'itemExchangeTimeImg'");
    // This id and its field have different names: the view item_exchange_good_cancle is stored in
    // cancleCallOut, which the adapter uses as the row's cancel button.
    view = finder.findRequiredView(source, R.id.item_exchange_good_cancle, "field 'cancleCallOut'");
    target.cancleCallOut = finder.castView(view, R.id.item_exchange_good_cancle, "field 'cancleCallOut'");
  }

  /**
   * Clearing the fields removes the holder's references to the row's views. Any of them read
   * before the next bind is null.
   */
  @Override public void unbind(T target) {
    target.itemExchangeThumb = null;
    target.itemExchangeGoodName = null;
    target.itemExchangeTime = null;
    target.itemExchangeGoodSn = null;
    target.itemExchangeGoodStore = null;
    target.itemExchangeGoodSailNumber = null;
    target.itemExchangeGoodBtn = null;
    target.itemExchangeTimeImg = null;
    target.cancleCallOut = null;
  }
}

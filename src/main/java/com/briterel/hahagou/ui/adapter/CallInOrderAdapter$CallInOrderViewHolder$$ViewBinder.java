/*
 * Looks up each of the six views of a call-in order row by resource id, casts it to the type of
 * the matching holder field and stores it there; unbind sets the same six fields back to null.
 */
package com.briterel.hahagou.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class CallInOrderAdapter$CallInOrderViewHolder$$ViewBinder<T extends CallInOrderAdapter.CallInOrderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife throws from findRequiredView, naming the quoted field, when source has no view
   * with that id, and castView throws when the view is not of the field's type. The row layout and
   * CallInOrderViewHolder must therefore agree on every id and type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_exchange_thumb, "field 'itemExchangeThumb'");
    target.itemExchangeThumb = finder.castView(view, R.id.item_exchange_thumb, "field 'itemExchangeThumb'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_name, "field 'itemExchangeGoodName'");
    target.itemExchangeGoodName = finder.castView(view, R.id.item_exchange_good_name, "field 'itemExchangeGoodName'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_sn, "field 'itemExchangeGoodSn'");
    target.itemExchangeGoodSn = finder.castView(view, R.id.item_exchange_good_sn, "field 'itemExchangeGoodSn'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_sail_number, "field 'itemExchangeGoodSailNumber'");
    target.itemExchangeGoodSailNumber = finder.castView(view, R.id.item_exchange_good_sail_number, "field 'itemExchangeGoodSailNumber'");
    view = finder.findRequiredView(source, R.id.item_exchange_wuliu, "field 'item_exchange_wuliu'");
    target.item_exchange_wuliu = finder.castView(view, R.id.item_exchange_wuliu, "field 'item_exchange_wuliu'");
    view = finder.findRequiredView(source, R.id.item_exchange_good_btn, "field 'itemExchangeGoodBtn'");
    target.itemExchangeGoodBtn = finder.castView(view, R.id.item_exchange_good_btn, "field 'itemExchangeGoodBtn'");
  }

  /**
   * After this the holder's view fields are null, so the holder must be bound again before any of
   * them is read.
   */
  @Override public void unbind(T target) {
    target.itemExchangeThumb = null;
    target.itemExchangeGoodName = null;
    target.itemExchangeGoodSn = null;
    target.itemExchangeGoodSailNumber = null;
    target.item_exchange_wuliu = null;
    target.itemExchangeGoodBtn = null;
  }
}

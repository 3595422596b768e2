/*
 * Connects WaitGoodAdapter.WaitGoodViewHolder to its row layout. bind finds each of six view ids
 * in the source view, casts each one to its field's type (a MyListView for the goods list,
 * TextViews for the rest) and assigns it to the holder, and unbind nulls the same six fields.
 * ButterKnife.bind in the holder constructor is what reaches bind.
 */
package com.briterel.hahagou.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.widget.MyListView;

public class WaitGoodAdapter$WaitGoodViewHolder$$ViewBinder<T extends WaitGoodAdapter.WaitGoodViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All six lookups are required, so the row layout must contain every id. The quoted field name
   * labels the finder's report when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_waitgood_good, "field 'itemWaitgoodGood'");
    target.itemWaitgoodGood = finder.castView(view, R.id.item_waitgood_good, "field 'itemWaitgoodGood'");
    view = finder.findRequiredView(source, R.id.waitgood_receipt_money_tip, "field 'waitgoodReceiptMoneyTip'");
    target.waitgoodReceiptMoneyTip = finder.castView(view, R.id.waitgood_receipt_money_tip, "field 'waitgoodReceiptMoneyTip'");
    view = finder.findRequiredView(source, R.id.waitgood_receipt_money, "field 'waitgoodReceiptMoney'");
    target.waitgoodReceiptMoney = finder.castView(view, R.id.waitgood_receipt_money, "field 'waitgoodReceiptMoney'");
    view = finder.findRequiredView(source, R.id.waitgood_receipt_num, "field 'waitgoodReceiptNum'");
    target.waitgoodReceiptNum = finder.castView(view, R.id.waitgood_receipt_num, "field 'waitgoodReceiptNum'");
    view = finder.findRequiredView(source, R.id.waitgood_receipt_receipt, "field 'waitgoodReceiptReceipt'");
    target.waitgoodReceiptReceipt = finder.castView(view, R.id.waitgood_receipt_receipt, "field 'waitgoodReceiptReceipt'");
    view = finder.findRequiredView(source, R.id.look_ship, "field 'lookShip'");
    target.lookShip = finder.castView(view, R.id.look_ship, "field 'lookShip'");
  }

  /**
   * Clears every field that bind assigned.
   */
  @Override public void unbind(T target) {
    target.itemWaitgoodGood = null;
    target.waitgoodReceiptMoneyTip = null;
    target.waitgoodReceiptMoney = null;
    target.waitgoodReceiptNum = null;
    target.waitgoodReceiptReceipt = null;
    target.lookShip = null;
  }
}

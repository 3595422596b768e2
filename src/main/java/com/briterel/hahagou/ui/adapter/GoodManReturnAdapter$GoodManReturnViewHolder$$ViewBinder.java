/*
 * Looks up the four views of a return-order row by resource id and stores them in the fields of
 * GoodManReturnAdapter.GoodManReturnViewHolder, then clears those fields on unbind.
 */
package com.briterel.hahagou.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.widget.MyListView;

public class GoodManReturnAdapter$GoodManReturnViewHolder$$ViewBinder<T extends GoodManReturnAdapter.GoodManReturnViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated row, and the quoted field text
    // names the field in that error; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.item_return_good_content, "field 'itemReturnGoodContent'");
    target.itemReturnGoodContent = finder.castView(view, R.id.item_return_good_content, "field 'itemReturnGoodContent'");
    view = finder.findRequiredView(source, R.id.return_good_footer_reason, "field 'returnReason'");
    target.returnReason = finder.castView(view, R.id.return_good_footer_reason, "field 'returnReason'");
    view = finder.findRequiredView(source, R.id.return_good_footer_time, "field 'returnTime'");
    target.returnTime = finder.castView(view, R.id.return_good_footer_time, "field 'returnTime'");
    view = finder.findRequiredView(source, R.id.return_good_footer_number, "field 'returnNumber'");
    target.returnNumber = finder.castView(view, R.id.return_good_footer_number, "field 'returnNumber'");
  }

  /**
   * Nulling every bound field drops the holder's references to its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.itemReturnGoodContent = null;
    target.returnReason = null;
    target.returnTime = null;
    target.returnNumber = null;
  }
}

/*
 * Fills the three view fields of GoodMagExchangeViewHolder for ButterKnife: bind finds each id
 * under the source view as a required view and casts it to the field's type, and unbind sets the
 * same three fields back to null. The quoted field name passed with each id is the text
 * ButterKnife puts in its error when a required view is absent or of the wrong type.
 */
package com.briterel.hahagou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class GoodMagExchangeAdapter$GoodMagExchangeViewHolder$$ViewBinder<T extends GoodMagExchangeAdapter.GoodMagExchangeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.maggood_exchange_thumb, "field 'maggoodExchangeThumb'");
    target.maggoodExchangeThumb = finder.castView(view, R.id.maggood_exchange_thumb, "field 'maggoodExchangeThumb'");
    view = finder.findRequiredView(source, R.id.maggood_exchange_name, "field 'maggoodExchangeName'");
    target.maggoodExchangeName = finder.castView(view, R.id.maggood_exchange_name, "field 'maggoodExchangeName'");
    view = finder.findRequiredView(source, R.id.maggood_exchange_store, "field 'maggoodExchangeStore'");
    target.maggoodExchangeStore = finder.castView(view, R.id.maggood_exchange_store, "field 'maggoodExchangeStore'");
  }

  @Override
  public void unbind(T target) {
    target.maggoodExchangeThumb = null;
    target.maggoodExchangeName = null;
    target.maggoodExchangeStore = null;
  }
}

/*
 * Binds the sold-goods fragment's progress bar, list and refresh layout to views in its inflated
 * layout, and nulls them again when SailedFragment.onDestroyView calls ButterKnife.unbind.
 */
package com.briterel.hahagou.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class SailedFragment$$ViewBinder<T extends com.briterel.hahagou.ui.fragment.SailedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails when its id is absent from the layout instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.waitgood_rv, "field 'waitgoodRv'");
    target.waitgoodRv = finder.castView(view, R.id.waitgood_rv, "field 'waitgoodRv'");
    view = finder.findRequiredView(source, R.id.waitgood_swrl, "field 'waitgoodSwrl'");
    target.waitgoodSwrl = finder.castView(view, R.id.waitgood_swrl, "field 'waitgoodSwrl'");
  }

  @Override
  public void unbind(T target) {
    target.progressBar = null;
    target.waitgoodRv = null;
    target.waitgoodSwrl = null;
  }
}

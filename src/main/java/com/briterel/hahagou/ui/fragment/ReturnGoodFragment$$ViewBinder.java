/*
 * Wires the return-list fragment's four annotated view fields to views in its inflated layout,
 * then clears them again. ButterKnife.bind in ReturnGoodFragment.onCreateView reaches bind, and
 * ButterKnife.unbind in onDestroyView reaches unbind, so the fields hold views only between those
 * two calls.
 */
package com.briterel.hahagou.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class ReturnGoodFragment$$ViewBinder<T extends com.briterel.hahagou.ui.fragment.ReturnGoodFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, naming the quoted field in its message, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.waitgood_rv, "field 'waitgoodRv'");
    target.waitgoodRv = finder.castView(view, R.id.waitgood_rv, "field 'waitgoodRv'");
    view = finder.findRequiredView(source, R.id.waitgood_swrl, "field 'waitgoodSwrl'");
    target.waitgoodSwrl = finder.castView(view, R.id.waitgood_swrl, "field 'waitgoodSwrl'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.kongicon, "field 'kongIcon'");
    target.kongIcon = finder.castView(view, R.id.kongicon, "field 'kongIcon'");
  }

  @Override
  public void unbind(T target) {
    // Nulled fields let the fragment's null checks skip view updates that arrive after its view is
    // gone.
    target.waitgoodRv = null;
    target.waitgoodSwrl = null;
    target.progressBar = null;
    target.kongIcon = null;
  }
}

/*
 * Copies the four views WaitGoodFragment needs from its layout into the fragment's fields by id,
 * and sets them back to null on unbind. ButterKnife's findRequiredView fails when an id is missing
 * from the layout, and castView fails when a view's type does not fit its field.
 */
package com.briterel.hahagou.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class WaitGoodFragment$$ViewBinder<T extends WaitGoodFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.waitgood_rv, "field 'waitgoodRv'");
    target.waitgoodRv = finder.castView(view, R.id.waitgood_rv, "field 'waitgoodRv'");
    view = finder.findRequiredView(source, R.id.waitgood_swrl, "field 'waitgoodSwrl'");
    target.waitgoodSwrl = finder.castView(view, R.id.waitgood_swrl, "field 'waitgoodSwrl'");
    view = finder.findRequiredView(source, R.id.wuicon, "field 'wuicon'");
    target.wuicon = finder.castView(view, R.id.wuicon, "field 'wuicon'");
  }

  /**
   * Once the fields are null, the null checks in showProgressDialog, hidProgressDialog and
   * getContent skip the views after the fragment's view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.progressBar = null;
    target.waitgoodRv = null;
    target.waitgoodSwrl = null;
    target.wuicon = null;
  }
}

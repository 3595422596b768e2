/*
 * Attaches the list, swipe-refresh layout and progress bar from the inflated layout to
 * CallOutOrderFragment's fields, and detaches them again. Each lookup by id fails with the quoted
 * field description when the view is absent. The found view is then cast to the field's declared
 * type.
 */
package com.briterel.hahagou.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class CallOutOrderFragment$$ViewBinder<T extends CallOutOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.call_in_rv, "field 'callInRv'");
    target.callInRv = finder.castView(view, R.id.call_in_rv, "field 'callInRv'");
    view = finder.findRequiredView(source, R.id.callin_swp, "field 'callinSwp'");
    target.callinSwp = finder.castView(view, R.id.callin_swp, "field 'callinSwp'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Sets all three fields to null; the fragment's progress callbacks check progressBar and
   * callinSwp for null before touching them.
   */
  @Override public void unbind(T target) {
    target.callInRv = null;
    target.callinSwp = null;
    target.progressBar = null;
  }
}

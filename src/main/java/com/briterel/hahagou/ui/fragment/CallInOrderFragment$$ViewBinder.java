/*
 * Fills CallInOrderFragment's three annotated view fields. bind finds each required id in the
 * inflated layout and casts it to the field type, and unbind sets the same fields back to null,
 * which the fragment's progress and refresh callbacks check for.
 */
package com.briterel.hahagou.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class CallInOrderFragment$$ViewBinder<T extends CallInOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type fails here with the quoted field description.
    view = finder.findRequiredView(source, R.id.call_in_rv, "field 'callInRv'");
    target.callInRv = finder.castView(view, R.id.call_in_rv, "field 'callInRv'");
    view = finder.findRequiredView(source, R.id.call_in_swp, "field 'callInSwp'");
    target.callInSwp = finder.castView(view, R.id.call_in_swp, "field 'callInSwp'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in onDestroyView; the fields stay null until the next
    // bind.
    target.callInRv = null;
    target.callInSwp = null;
    target.progressBar = null;
  }
}

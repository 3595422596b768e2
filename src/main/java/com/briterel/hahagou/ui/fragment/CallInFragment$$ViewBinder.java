/*
 * Fills CallInFragment's four annotated view fields. bind looks up each required id in the
 * inflated layout and casts the view to the field's type, and unbind sets the same four fields
 * back to null so the fragment's callbacks find null views after the view is destroyed.
 */
package com.briterel.hahagou.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class CallInFragment$$ViewBinder<T extends CallInFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, and castView does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.call_in_rv, "field 'callInRv'");
    target.callInRv = finder.castView(view, R.id.call_in_rv, "field 'callInRv'");
    view = finder.findRequiredView(source, R.id.callin_swp, "field 'callinSwp'");
    target.callinSwp = finder.castView(view, R.id.callin_swp, "field 'callinSwp'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in onDestroyView; the fields stay null until the next
    // bind.
    target.callInRv = null;
    target.callinSwp = null;
    target.progressBar = null;
    target.empty = null;
  }
}

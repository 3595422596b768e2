/*
 * Binds four views of the call-out layout into the fragment's fields by resource id: the list, the
 * swipe layout, the progress bar and the image shown for an empty reply. findRequiredView throws
 * with the field name if any id is missing. unbind resets all four fields to null, so the
 * fragment's null checks see those views as gone.
 */
package com.briterel.hahagou.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class CallOutFragment$$ViewBinder<T extends CallOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.call_in_rv, "field 'callInRv'");
    target.callInRv = finder.castView(view, R.id.call_in_rv, "field 'callInRv'");
    view = finder.findRequiredView(source, R.id.callin_swp, "field 'callinSwp'");
    target.callinSwp = finder.castView(view, R.id.callin_swp, "field 'callinSwp'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override public void unbind(T target) {
    target.callInRv = null;
    target.callinSwp = null;
    target.progressBar = null;
    target.empty = null;
  }
}

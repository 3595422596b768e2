/*
 * Copies three views from the inflated layout into the fragment's fields by resource id, and
 * unbind sets those same fields back to null. findRequiredView throws an exception naming the
 * field when an id is absent, so the layout must hold all three. The recycler and swipe layout
 * come from the call_out_recode ids.
 */
package com.briterel.hahagou.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class CallInRecodeFragment$$ViewBinder<T extends CallInRecodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.call_out_recode_rv, "field 'callInRv'");
    target.callInRv = finder.castView(view, R.id.call_out_recode_rv, "field 'callInRv'");
    view = finder.findRequiredView(source, R.id.call_out_recode_swp, "field 'callInSwp'");
    target.callInSwp = finder.castView(view, R.id.call_out_recode_swp, "field 'callInSwp'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.callInRv = null;
    target.callInSwp = null;
    target.progressBar = null;
  }
}

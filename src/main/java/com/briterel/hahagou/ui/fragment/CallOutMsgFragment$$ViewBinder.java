/*
 * Binds the list, the swipe layout and the progress bar of the call-out message layout into the
 * fragment by resource id, and unbind clears those fields to null. findRequiredView throws with
 * the field name when an id is absent, so the layout must contain all three.
 */
package com.briterel.hahagou.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class CallOutMsgFragment$$ViewBinder<T extends CallOutMsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.call_out_msg_rv, "field 'callOutMsgRv'");
    target.callOutMsgRv = finder.castView(view, R.id.call_out_msg_rv, "field 'callOutMsgRv'");
    view = finder.findRequiredView(source, R.id.call_out_msg_swp, "field 'callOutMsgSwp'");
    target.callOutMsgSwp = finder.castView(view, R.id.call_out_msg_swp, "field 'callOutMsgSwp'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.callOutMsgRv = null;
    target.callOutMsgSwp = null;
    target.progressBar = null;
  }
}

/*
 * Attaches the record list, its swipe-refresh layout and the progress bar from the inflated layout
 * to CallOutRecodeFragment's fields, and clears them on unbind. Each view is found by id, with the
 * quoted field description used in the failure when it is missing. The found view is then cast to
 * the field's declared type.
 */
package com.briterel.hahagou.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

public class CallOutRecodeFragment$$ViewBinder<T extends CallOutRecodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.call_out_recode_rv, "field 'callOutRecodeRv'");
    target.callOutRecodeRv = finder.castView(view, R.id.call_out_recode_rv, "field 'callOutRecodeRv'");
    view = finder.findRequiredView(source, R.id.call_out_recode_swp, "field 'callOutRecodeSwp'");
    target.callOutRecodeSwp = finder.castView(view, R.id.call_out_recode_swp, "field 'callOutRecodeSwp'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Leaves all three fields null; the fragment's progress callbacks test progressBar and
   * callOutRecodeSwp before using them.
   */
  @Override public void unbind(T target) {
    target.callOutRecodeRv = null;
    target.callOutRecodeSwp = null;
    target.progressBar = null;
  }
}

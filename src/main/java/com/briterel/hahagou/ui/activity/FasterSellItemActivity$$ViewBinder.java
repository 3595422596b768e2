/*
 * Looks up each of the nine views the activity's layout needs and stores it in the matching field
 * of FasterSellItemActivity, then sets the same fields back to null in unbind. bind runs when the
 * activity calls ButterKnife.bind(this) after setContentView, so every id must already be present
 * in the content view. unbind releases the references so the activity no longer holds its views.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.widget.MultiStateView;
import com.briterel.hahagou.widget.XListView;

public class FasterSellItemActivity$$ViewBinder<T extends FasterSellItemActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, and castView converts the found view to the field's declared type. A layout change
    // that drops or retypes any of these ids therefore breaks binding here rather than later.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
    view = finder.findRequiredView(source, R.id.xlistview_pay, "field 'xlistview_pay'");
    target.xlistview_pay = finder.castView(view, R.id.xlistview_pay, "field 'xlistview_pay'");
    view = finder.findRequiredView(source, R.id.tex_again_select, "field 'tex_again_select'");
    target.tex_again_select = finder.castView(view, R.id.tex_again_select, "field 'tex_again_select'");
    view = finder.findRequiredView(source, R.id.tex_ture, "field 'tex_ture'");
    target.tex_ture = finder.castView(view, R.id.tex_ture, "field 'tex_ture'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
    view = finder.findRequiredView(source, R.id.edi_goodsName, "field 'edi_goodsName'");
    target.edi_goodsName = finder.castView(view, R.id.edi_goodsName, "field 'edi_goodsName'");
  }

  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.mMultiStateView = null;
    target.xlistview_pay = null;
    target.tex_again_select = null;
    target.tex_ture = null;
    target.img_search = null;
    target.edi_goodsName = null;
  }
}

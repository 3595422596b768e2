/*
 * Fills every view field of OnSailGoodDetailActivity from its layout and clears those fields
 * again. The binder does the lookups that the activity's @Bind annotations declare. bind runs each
 * field through the same two steps: finder.findRequiredView finds the view by resource id inside
 * source, then finder.castView converts it to the field's declared type. unbind sets the same
 * eighteen fields to null so the activity no longer holds its views. The quoted "field '...'"
 * strings only label the field in the error ButterKnife raises when a required view is missing or
 * has the wrong type.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

/**
 * The type parameter lets this binder serve OnSailGoodDetailActivity or a subclass of it. The
 * activity's fields are package-private, so this class can assign them only because it sits in the
 * same package.
 */
public class OnSailGoodDetailActivity$$ViewBinder<T extends OnSailGoodDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind(this) in the activity reaches this method, with source being the activity
   * itself. Because every lookup is required, a layout without one of these ids makes binding fail
   * at once instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup; each value is only needed until the cast on
    // the following line.
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    // castView infers its return type from the field being assigned. Here that is ImageView, while
    // for titleCenter below it is TextView.
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.edit_price_icon, "field 'editPriceIcon'");
    target.editPriceIcon = finder.castView(view, R.id.edit_price_icon, "field 'editPriceIcon'");
    view = finder.findRequiredView(source, R.id.edit_size_icon, "field 'editSizeIcon'");
    target.editSizeIcon = finder.castView(view, R.id.edit_size_icon, "field 'editSizeIcon'");
    view = finder.findRequiredView(source, R.id.edit_color_icon, "field 'editColorIcon'");
    target.editColorIcon = finder.castView(view, R.id.edit_color_icon, "field 'editColorIcon'");
    view = finder.findRequiredView(source, R.id.edit_purchase_price_icon, "field 'editPurchasePriceIcon'");
    target.editPurchasePriceIcon = finder.castView(view, R.id.edit_purchase_price_icon, "field 'editPurchasePriceIcon'");
    view = finder.findRequiredView(source, R.id.onsail_gooddetail_look, "field 'onsailGooddetailLook'");
    target.onsailGooddetailLook = finder.castView(view, R.id.onsail_gooddetail_look, "field 'onsailGooddetailLook'");
    view = finder.findRequiredView(source, R.id.edit_sale_price_icon, "field 'editSalePriceIcon'");
    target.editSalePriceIcon = finder.castView(view, R.id.edit_sale_price_icon, "field 'editSalePriceIcon'");
    view = finder.findRequiredView(source, R.id.edit_repertory_icon, "field 'editRepertoryIcon'");
    target.editRepertoryIcon = finder.castView(view, R.id.edit_repertory_icon, "field 'editRepertoryIcon'");
    view = finder.findRequiredView(source, R.id.onsail_gooddetail_edit, "field 'onsailGooddetailEdit'");
    target.onsailGooddetailEdit = finder.castView(view, R.id.onsail_gooddetail_edit, "field 'onsailGooddetailEdit'");
    view = finder.findRequiredView(source, R.id.edit_price_name, "field 'editPriceName'");
    target.editPriceName = finder.castView(view, R.id.edit_price_name, "field 'editPriceName'");
    view = finder.findRequiredView(source, R.id.edit_size_name, "field 'editSizeName'");
    target.editSizeName = finder.castView(view, R.id.edit_size_name, "field 'editSizeName'");
    view = finder.findRequiredView(source, R.id.edit_color_name, "field 'editColorName'");
    target.editColorName = finder.castView(view, R.id.edit_color_name, "field 'editColorName'");
    view = finder.findRequiredView(source, R.id.edit_sale_price_name, "field 'editSalePriceName'");
    target.editSalePriceName = finder.castView(view, R.id.edit_sale_price_name, "field 'editSalePriceName'");
    view = finder.findRequiredView(source, R.id.editrepertory_name, "field 'editrepertoryName'");
    target.editrepertoryName = finder.castView(view, R.id.editrepertory_name, "field 'editrepertoryName'");
    // The progress bar is bound like the other views; the activity's show and hide methods still
    // check it for null before using it.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.edit_attrs_layout, "field 'editAttrsLayout'");
    target.editAttrsLayout = finder.castView(view, R.id.edit_attrs_layout, "field 'editAttrsLayout'");
  }

  /**
   * Undoes bind field by field. After this, any activity code that touches these fields without a
   * null check will throw.
   */
  @Override
  public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.editPriceIcon = null;
    target.editSizeIcon = null;
    target.editColorIcon = null;
    target.editPurchasePriceIcon = null;
    target.onsailGooddetailLook = null;
    target.editSalePriceIcon = null;
    target.editRepertoryIcon = null;
    target.onsailGooddetailEdit = null;
    target.editPriceName = null;
    target.editSizeName = null;
    target.editColorName = null;
    target.editSalePriceName = null;
    target.editrepertoryName = null;
    target.progressBar = null;
    target.editAttrsLayout = null;
  }
}

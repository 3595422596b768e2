/*
 * Binds the return-goods screen's views into a ReturnGoodActivity and releases them again. bind
 * looks up each required view by id in source through the finder, casts it to its field's type and
 * stores it on the target. Five of these views, the two title icons, the reason row, the picture
 * row and the apply button, also get a click listener that forwards to the target's single
 * onClick. unbind nulls the same nineteen fields that bind sets, so a field added to one method
 * must be added to the other.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briterel.hahagou.R;
import com.briterel.hahagou.widget.MyListView;

/**
 * T is bounded by ReturnGoodActivity so bind and unbind can write the activity's fields directly,
 * which is why those fields are package-private and not private.
 */
public class ReturnGoodActivity$$ViewBinder<T extends ReturnGoodActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached right after its view
        // is found, before the local is pointed at the next view.
        View view;
        // A required lookup fails with an error when the id is absent from the layout, and the
        // quoted text names the field and the method in that error.
        view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
        target.titleLeft = (ImageView) finder.castView(view, R.id.title_left, "field 'titleLeft'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // finished dispatching, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every bound click ends in the same onClick, which tells the sources apart by
                // view id.
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
        target.titleCenter = (TextView) finder.castView(view, R.id.title_center, "field 'titleCenter'");
        view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
        target.titleRight = (ImageView) finder.castView(view, R.id.title_right, "field 'titleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.common_title_bg, "field 'commonTitleBg'");
        target.commonTitleBg = (RelativeLayout) finder.castView(view, R.id.common_title_bg, "field 'commonTitleBg'");
        view = finder.findRequiredView(source, R.id.return_good_thumb, "field 'returnGoodThumb'");
        target.returnGoodThumb = (ImageView) finder.castView(view, R.id.return_good_thumb, "field 'returnGoodThumb'");
        view = finder.findRequiredView(source, R.id.return_good_name, "field 'returnGoodName'");
        target.returnGoodName = (TextView) finder.castView(view, R.id.return_good_name, "field 'returnGoodName'");
        view = finder.findRequiredView(source, R.id.return_good_sn, "field 'returnGoodSn'");
        target.returnGoodSn = (TextView) finder.castView(view, R.id.return_good_sn, "field 'returnGoodSn'");
        view = finder.findRequiredView(source, R.id.return_good_attr, "field 'returnGoodAttr'");
        target.returnGoodAttr = (LinearLayout) finder.castView(view, R.id.return_good_attr, "field 'returnGoodAttr'");
        view = finder.findRequiredView(source, R.id.return_good_reason_tip, "field 'returnGoodReasonTip'");
        target.returnGoodReasonTip = (TextView) finder.castView(view, R.id.return_good_reason_tip, "field 'returnGoodReasonTip'");
        // The id and the field keep the spelling "reson", so a rename has to change the layout,
        // this binder and the activity together.
        view = finder.findRequiredView(source, R.id.return_good_select_reson, "field 'returnGoodSelectReson' and method 'onClick'");
        target.returnGoodSelectReson = (RelativeLayout) finder.castView(view, R.id.return_good_select_reson, "field 'returnGoodSelectReson'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.return_good_desc_tip, "field 'returnGoodDescTip'");
        target.returnGoodDescTip = (TextView) finder.castView(view, R.id.return_good_desc_tip, "field 'returnGoodDescTip'");
        view = finder.findRequiredView(source, R.id.return_good_desc_layout, "field 'returnGoodDescLayout'");
        target.returnGoodDescLayout = (RelativeLayout) finder.castView(view, R.id.return_good_desc_layout, "field 'returnGoodDescLayout'");
        view = finder.findRequiredView(source, R.id.return_good_load_pic_layout, "field 'returnGoodLoadPicLayout' and method 'onClick'");
        target.returnGoodLoadPicLayout = (RelativeLayout) finder.castView(view, R.id.return_good_load_pic_layout, "field 'returnGoodLoadPicLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.return_good_apply, "field 'returnGoodApply' and method 'onClick'");
        target.returnGoodApply = (RelativeLayout) finder.castView(view, R.id.return_good_apply, "field 'returnGoodApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.select_return_reason, "field 'selectReturnReason'");
        target.selectReturnReason = (TextView) finder.castView(view, R.id.select_return_reason, "field 'selectReturnReason'");
        view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
        target.noScrollgridview = (GridView) finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
        // The root layout's id does not match its field name, so this pairing has to be kept by
        // hand if either side is renamed.
        view = finder.findRequiredView(source, R.id.return_good_root, "field 'parentView'");
        target.parentView = (RelativeLayout) finder.castView(view, R.id.return_good_root, "field 'parentView'");
        view = finder.findRequiredView(source, R.id.return_goods_content, "field 'returnGoodsContent'");
        // The cast only succeeds when the layout declares this view as MyListView.
        target.returnGoodsContent = (MyListView) finder.castView(view, R.id.return_goods_content, "field 'returnGoodsContent'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference stops the activity from holding its views after unbinding, and
        // any field that is left out here keeps its view alive.
        target.titleLeft = null;
        target.titleCenter = null;
        target.titleRight = null;
        target.commonTitleBg = null;
        target.returnGoodThumb = null;
        target.returnGoodName = null;
        target.returnGoodSn = null;
        target.returnGoodAttr = null;
        target.returnGoodReasonTip = null;
        target.returnGoodSelectReson = null;
        target.returnGoodDescTip = null;
        target.returnGoodDescLayout = null;
        target.returnGoodLoadPicLayout = null;
        target.returnGoodApply = null;
        target.progressBar = null;
        target.selectReturnReason = null;
        target.noScrollgridview = null;
        target.parentView = null;
        target.returnGoodsContent = null;
    }
}

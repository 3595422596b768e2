/*
 * Fills HomeActivity's view fields from its layout and clears them again. bind looks up each view
 * by resource id through the Finder, always in the same fixed order, and casts it to the declared
 * type of the matching field. unbind sets every one of those fields back to null.
 * ButterKnife.bind(this) in HomeActivity.onCreate leads to bind running, so the content view must
 * already be set by then.
 */
package com.briterel.hahagou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briterel.hahagou.R;

/**
 * T is bounded by HomeActivity so that each assignment can write the activity's package-private
 * fields directly.
 */
public class HomeActivity$$ViewBinder<T extends com.briterel.hahagou.ui.activity.HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views. The text passed with each id goes into
   * ButterKnife's error message when a required view is missing or has the wrong type. So a layout
   * that lacks any of these 26 ids stops binding with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each view is held here only until the cast
    // stores it in its field.
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.img_banner, "field 'img_banner'");
    target.img_banner = finder.castView(view, R.id.img_banner, "field 'img_banner'");
    view = finder.findRequiredView(source, R.id.viewflow, "field 'viewflow'");
    target.viewflow = finder.castView(view, R.id.viewflow, "field 'viewflow'");
    view = finder.findRequiredView(source, R.id.viewflowindic, "field 'viewflowindic'");
    target.viewflowindic = finder.castView(view, R.id.viewflowindic, "field 'viewflowindic'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.home_today_tip, "field 'homeTodayTip'");
    target.homeTodayTip = finder.castView(view, R.id.home_today_tip, "field 'homeTodayTip'");
    view = finder.findRequiredView(source, R.id.home_today_price, "field 'homeTodayPrice'");
    target.homeTodayPrice = finder.castView(view, R.id.home_today_price, "field 'homeTodayPrice'");
    view = finder.findRequiredView(source, R.id.home_today_tip_1, "field 'homeTodayTip1'");
    target.homeTodayTip1 = finder.castView(view, R.id.home_today_tip_1, "field 'homeTodayTip1'");
    view = finder.findRequiredView(source, R.id.home_today_price_1, "field 'homeTodayPrice1'");
    target.homeTodayPrice1 = finder.castView(view, R.id.home_today_price_1, "field 'homeTodayPrice1'");
    view = finder.findRequiredView(source, R.id.home_week_tip, "field 'homeWeekTip'");
    target.homeWeekTip = finder.castView(view, R.id.home_week_tip, "field 'homeWeekTip'");
    view = finder.findRequiredView(source, R.id.home_week_price, "field 'homeWeekPrice'");
    target.homeWeekPrice = finder.castView(view, R.id.home_week_price, "field 'homeWeekPrice'");
    view = finder.findRequiredView(source, R.id.home_week_tip_1, "field 'homeWeekTip1'");
    target.homeWeekTip1 = finder.castView(view, R.id.home_week_tip_1, "field 'homeWeekTip1'");
    view = finder.findRequiredView(source, R.id.home_week_price_1, "field 'homeWeekPrice1'");
    target.homeWeekPrice1 = finder.castView(view, R.id.home_week_price_1, "field 'homeWeekPrice1'");
    view = finder.findRequiredView(source, R.id.home_month_tip, "field 'homeMonthTip'");
    target.homeMonthTip = finder.castView(view, R.id.home_month_tip, "field 'homeMonthTip'");
    view = finder.findRequiredView(source, R.id.home_month_price, "field 'homeMonthPrice'");
    target.homeMonthPrice = finder.castView(view, R.id.home_month_price, "field 'homeMonthPrice'");
    view = finder.findRequiredView(source, R.id.home_month_tip_1, "field 'homeMonthTip1'");
    target.homeMonthTip1 = finder.castView(view, R.id.home_month_tip_1, "field 'homeMonthTip1'");
    view = finder.findRequiredView(source, R.id.home_month_price_1, "field 'homeMonthPrice1'");
    target.homeMonthPrice1 = finder.castView(view, R.id.home_month_price_1, "field 'homeMonthPrice1'");
    view = finder.findRequiredView(source, R.id.home_gv, "field 'homeGv'");
    target.homeGv = finder.castView(view, R.id.home_gv, "field 'homeGv'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.home_today_iv, "field 'homeTodayIv'");
    target.homeTodayIv = finder.castView(view, R.id.home_today_iv, "field 'homeTodayIv'");
    view = finder.findRequiredView(source, R.id.home_week_iv, "field 'homeWeekIv'");
    target.homeWeekIv = finder.castView(view, R.id.home_week_iv, "field 'homeWeekIv'");
    view = finder.findRequiredView(source, R.id.home_month_iv, "field 'homeMonthIv'");
    target.homeMonthIv = finder.castView(view, R.id.home_month_iv, "field 'homeMonthIv'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The id slied_content is bound to the field listView, so the names differ here. Renaming
    // either side means changing both this pair and the @Bind on the field.
    view = finder.findRequiredView(source, R.id.slied_content, "field 'listView'");
    target.listView = finder.castView(view, R.id.slied_content, "field 'listView'");
  }

  /**
   * Nulls exactly the 26 fields that bind filled, so afterwards the activity holds no view
   * references. Any code that reads them later, such as the progress bar methods, has to cope with
   * null.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.img_banner = null;
    target.viewflow = null;
    target.viewflowindic = null;
    target.framelayout = null;
    target.homeTodayTip = null;
    target.homeTodayPrice = null;
    target.homeTodayTip1 = null;
    target.homeTodayPrice1 = null;
    target.homeWeekTip = null;
    target.homeWeekPrice = null;
    target.homeWeekTip1 = null;
    target.homeWeekPrice1 = null;
    target.homeMonthTip = null;
    target.homeMonthPrice = null;
    target.homeMonthTip1 = null;
    target.homeMonthPrice1 = null;
    target.homeGv = null;
    target.drawerLayout = null;
    target.homeTodayIv = null;
    target.homeWeekIv = null;
    target.homeMonthIv = null;
    target.progressBar = null;
    target.listView = null;
  }
}

/*
 * Runs the home screen: sales figures for today, this week and this month, an ad banner, a grid of
 * shortcut entries and a slide-out side menu. onCreate binds the views, then reads the stored
 * login token and the intent extras, and asks a HomePresenterImpl for the home content and a
 * version check. The presenter answers through the IHome callbacks getContent and
 * checkVersionReSult. getContent keeps the parsed HomeEntity in the entity field, and the
 * side-menu handler later reads it for its links, so some menu items depend on the content having
 * loaded. The back key needs two presses within 2000 ms to close every activity.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.base.BaseApp;
import com.briterel.hahagou.bean.HomeEntity;
import com.briterel.hahagou.bean.HotFixEntity;
import com.briterel.hahagou.bean.PayEntity;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IHomePresenter;
import com.briterel.hahagou.presenter.impl.HomePresenterImpl;
import com.briterel.hahagou.ui.adapter.HomeGVAdapter;
import com.briterel.hahagou.ui.adapter.HomeSlideAdapter;
import com.briterel.hahagou.ui.adapter.ImagePagerAdapter;
import com.briterel.hahagou.ui.iview.IHome;
import com.briterel.hahagou.util.AppUtil;
import com.briterel.hahagou.util.CommonUtil;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.ImageLoaderUtil;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.util.Utils;
import com.briterel.hahagou.widget.CircleImageView;
import com.briterel.hahagou.widget.MyGridView;
import com.briterel.hahagou.widget.banner.CircleFlowIndicator;
import com.briterel.hahagou.widget.banner.ViewFlow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class HomeActivity extends BaseActivity implements
        IHome, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, HomeSlideAdapter.HomeSlideCallback {
    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.img_banner)
    ImageView img_banner;
    @Bind(R.id.viewflow)
    ViewFlow viewflow;
    @Bind(R.id.viewflowindic)
    CircleFlowIndicator viewflowindic;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.home_today_tip)
    TextView homeTodayTip;
    @Bind(R.id.home_today_price)
    TextView homeTodayPrice;
    @Bind(R.id.home_today_tip_1)
    TextView homeTodayTip1;
    @Bind(R.id.home_today_price_1)
    TextView homeTodayPrice1;
    @Bind(R.id.home_week_tip)
    TextView homeWeekTip;
    @Bind(R.id.home_week_price)
    TextView homeWeekPrice;
    @Bind(R.id.home_week_tip_1)
    TextView homeWeekTip1;
    @Bind(R.id.home_week_price_1)
    TextView homeWeekPrice1;
    @Bind(R.id.home_month_tip)
    TextView homeMonthTip;
    @Bind(R.id.home_month_price)
    TextView homeMonthPrice;
    @Bind(R.id.home_month_tip_1)
    TextView homeMonthTip1;
    @Bind(R.id.home_month_price_1)
    TextView homeMonthPrice1;
    @Bind(R.id.home_gv)
    MyGridView homeGv;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.home_today_iv)
    ImageView homeTodayIv;
    @Bind(R.id.home_week_iv)
    ImageView homeWeekIv;
    @Bind(R.id.home_month_iv)
    ImageView homeMonthIv;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.slied_content)
    ListView listView;
    private IHomePresenter iHomePresenter;
    private ArrayList<String> imageUrlList;
    private ArrayList<String> linkUrlArray;
    private ArrayList<String> titleList;
    private HomeGVAdapter gvAdapter;
    private List<HomeEntity.BodyEntity.ShortcutsEntity> shortcutsEntities;
    /**
     * Null until getContent parses a successful response, and set back to null when the server
     * rejects the request. The side-menu handler checks it before reading any links.
     */
    HomeEntity entity;
    private HomeSlideAdapter slideAdapter;
    private List<String> slideName;
    /**
     * Paired by index with the three side-menu names built in initView. The last entry is -1
     * rather than a drawable resource.
     */
    private int[] icons = {R.mipmap.sidebar_xitong_icon, R.mipmap.sidebar_help_icon, -1};
    /**
     * True only during the 2000 ms after a first back press. The handler resets it when the
     * delayed message arrives.
     */
    private boolean isExit = false;
    private String franchiseName;
    private String headIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks every view up in
        // it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // initData runs before initView so that franchiseName and headIcon are already read from
        // the extras when the side-menu header displays them.
        initData();
        initView();
    }

    private void initView() {
        titleLeft.setOnClickListener(this);
        titleCenter.setText("哈哈购商家版");
        titleCenter.setTextColor(Color.parseColor("#ffffff"));
        shortcutsEntities = new ArrayList<>();
        titleRight.setOnClickListener(this);
        // The adapter keeps this same list instance, so getContent refills it in place instead of
        // replacing it.
        gvAdapter = new HomeGVAdapter(this, R.layout.item_home_gv, shortcutsEntities);
        homeGv.setAdapter(gvAdapter);
        homeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions 0 to 4 each open one screen or the service contact. Any other
                // position does nothing, so adding shortcuts from the server needs a matching
                // branch here.
                if (position == 0) {
                    startActivity(new Intent(HomeActivity.this, GoodManageActivity.class));
                } else if (position == 1) {
                    startActivity(new Intent(HomeActivity.this, BankBillActivity.class));
                } else if (position == 2) {
                    startActivity(new Intent(HomeActivity.this, ExchangeGoodActivity.class));
                } else if (position == 3) {
                    startActivity(new Intent(HomeActivity.this, FinancialActivity.class));
                } else if (position == 4) {
                    Utils.contactService(HomeActivity.this, 0);
                }
            }
        });
        slideName = new ArrayList<>();
        slideName.add("系统设置");
        slideName.add("帮助中心");
        slideName.add("安全退出");
        // The name list is passed twice and the icons by index. HomeSlideAdapter reports clicks
        // back to onItemClickListener with indexes 0, 1 and 2.
        slideAdapter = new HomeSlideAdapter(this, R.layout.item_home_slide, slideName, slideName, icons);
        slideAdapter.setHomeSlideItemClickListener(this);
        listView.setAdapter(slideAdapter);

        View header = LayoutInflater.from(this).inflate(R.layout.main_slide_header, null);
        CircleImageView slide_icon = (CircleImageView) header.findViewById(R.id.slide_icon);
        // headIcon and franchiseName stay null when the activity was started without extras.
        ImageLoaderUtil.displayImage(this, headIcon, slide_icon);
        TextView userName = (TextView) header.findViewById(R.id.slide_name);
        userName.setText(franchiseName);
        // The header is added after the adapter is set.
        listView.addHeaderView(header);
    }

    private void initData() {
        iHomePresenter = new HomePresenterImpl(this);
        // The login token comes from shared preferences, falling back to an empty string when none
        // is stored.
        iHomePresenter.getContent("https://api.shop-service.example/hhg/home", RequestParams.home(SPUtils.getString(this, "login_success_token", "")));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            franchiseName = bundle.getString("franchise_name");
            headIcon = bundle.getString("headimg");
        }
        // Sends the installed version code; the result arrives in checkVersionReSult.
        iHomePresenter.checkVersion(AppUtil.getAppVersionCode(this), "0");
    }

    @Override
    public void getContent(String result) {
        entity = GsonUtil.getInstance().fromJson(result, HomeEntity.class);
        if (entity.getStatus() != Constant.RESULT_SUCCESS) { // 被拒(如登录已失效)时没有首页内容
            entity = null;
            return;
        }
        // A null or empty sale amount is shown as "0", and any other value is shown as it is.
        if (entity.getBody().getSaleArr().getToday().getSale_money() != null && !entity.getBody().getSaleArr().getToday().getSale_money().equals("")) {
            homeTodayPrice.setText("" + entity.getBody().getSaleArr().getToday().getSale_money());
        } else {
            homeTodayPrice.setText("0");
        }
        // com_type selects the comparison line. "0" shows "0-0", "1" shows "+" plus com_money with
        // the up arrow, and "2" shows "-" plus com_money with the down arrow. For example, type
        // "1" with com_money "12.5" shows "+12.5". Any other type leaves the text and arrow
        // unchanged.
        if (entity.getBody().getSaleArr().getToday().getCom_type().equals("0")) {
            homeTodayPrice1.setText("0-0");
        } else if (entity.getBody().getSaleArr().getToday().getCom_type().equals("1")) {
            homeTodayPrice1.setText("+" + entity.getBody().getSaleArr().getToday().getCom_money());
            homeTodayIv.setImageResource(R.mipmap.up);
        } else if (entity.getBody().getSaleArr().getToday().getCom_type().equals("2")) {
            homeTodayPrice1.setText("-" + entity.getBody().getSaleArr().getToday().getCom_money());
            homeTodayIv.setImageResource(R.mipmap.down);
        }
        // Same rules as the daily figures, applied to the week block.
        if (entity.getBody().getSaleArr().getWeek().getSale_money() != null && !entity.getBody().getSaleArr().getWeek().getSale_money().equals("")) {
            homeWeekPrice.setText("" + entity.getBody().getSaleArr().getWeek().getSale_money());
        } else {
            homeWeekPrice.setText("0");
        }
        if (entity.getBody().getSaleArr().getWeek().getCom_type().equals("0")) {
            homeWeekPrice1.setText("0-0");
        } else if (entity.getBody().getSaleArr().getWeek().getCom_type().equals("1")) {
            homeWeekPrice1.setText("+" + entity.getBody().getSaleArr().getWeek().getCom_money());
            homeWeekIv.setImageResource(R.mipmap.up);
        } else if (entity.getBody().getSaleArr().getWeek().getCom_type().equals("2")) {
            homeWeekPrice1.setText("-" + entity.getBody().getSaleArr().getWeek().getCom_money());
            homeWeekIv.setImageResource(R.mipmap.down);
        }
        // Same rules again, for the month block.
        if (entity.getBody().getSaleArr().getMonth().getSale_money() != null && !entity.getBody().getSaleArr().getMonth().getSale_money().equals("")) {
            homeMonthPrice.setText("" + entity.getBody().getSaleArr().getMonth().getSale_money());
        } else {
            homeMonthPrice.setText("0");
        }
        if (entity.getBody().getSaleArr().getMonth().getCom_type().equals("0")) {
            homeMonthPrice1.setText("0-0");
        } else if (entity.getBody().getSaleArr().getMonth().getCom_type().equals("1")) {
            homeMonthPrice1.setText("+" + entity.getBody().getSaleArr().getMonth().getCom_money());
            homeMonthIv.setImageResource(R.mipmap.up);
        } else if (entity.getBody().getSaleArr().getMonth().getCom_type().equals("2")) {
            homeMonthPrice1.setText("-" + entity.getBody().getSaleArr().getMonth().getCom_money());
            homeMonthIv.setImageResource(R.mipmap.down);
        }
        // The three lists are rebuilt on each response, with one entry per ad. Links and titles
        // are filled with empty strings so that all three lists keep the same length for
        // ImagePagerAdapter.
        imageUrlList = new ArrayList<>();
        linkUrlArray = new ArrayList<>();
        titleList = new ArrayList<>();
        for (int i = 0; i < entity.getBody().getAds().size(); i++) {
            imageUrlList.add(entity.getBody().getAds().get(i).getAd_img() + "");
            linkUrlArray.add("");
            titleList.add("");
        }
        initBanner(imageUrlList);
        // Clearing and refilling the list the adapter already holds, then notifying it, redraws
        // the grid without creating a new adapter.
        shortcutsEntities.clear();
        shortcutsEntities.addAll(entity.getBody().getShortcuts());
        gvAdapter.notifyDataSetChanged();
    }

    @Override
    public void checkVersionReSult(String result) {
        // This local entity shadows the field, so a version check never changes the home content
        // kept for the side menu.
        HotFixEntity entity = GsonUtil.getInstance().fromJson(result, HotFixEntity.class);
        // The raw response is handed to autoUpdate only when the status is success and update_mode
        // equals Constant.UPDATE. Otherwise the result is ignored.
        if (entity.getStatus() == Constant.RESULT_SUCCESS && entity.getBody().getUpdate_mode().equals(Constant.UPDATE)) {
            CommonUtil.autoUpdate(mContext, result);
        }
    }

    private void initBanner(ArrayList<String> imageUrlList) {
        viewflow.setAdapter(new ImagePagerAdapter(this, imageUrlList, linkUrlArray, titleList).setInfiniteLoop(true));
        // The side buffer and the starting index both scale with the image count. For example,
        // with 3 images the flow starts at position 3000.
        viewflow.setmSideBuffer(imageUrlList.size());
        viewflow.setFlowIndicator(viewflowindic);
        viewflow.setTimeSpan(2000);
        viewflow.setSelection(imageUrlList.size() * 1000); // 设置初始位置
        // Exactly one image is shown as a still picture and the flow stays hidden with no timer.
        // Any other count, including zero, shows the flow and starts its timer.
        if (imageUrlList.size() == 1) {
            img_banner.setVisibility(View.VISIBLE);
            framelayout.setVisibility(View.GONE);
            ImageLoaderUtil.displayImage(this, imageUrlList.get(0), img_banner);
        } else {
            img_banner.setVisibility(View.GONE);
            framelayout.setVisibility(View.VISIBLE);
            viewflow.startAutoFlowTimer();
        }
    }

    @Override
    public void showProgressDialog() {
        // The null check covers calls that arrive while the field is unbound, such as after unbind
        // clears it.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidProgressDialog() {
        if (progressBar != null) {
            // INVISIBLE keeps the bar's layout space, so the views around it do not shift.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                // Opens the drawer that holds the side-menu list bound from slied_content.
                drawerLayout.openDrawer(listView);
                break;
            case R.id.title_right:
                startActivity(new Intent(HomeActivity.this, MessageActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each menu id only shows a short text. The drawer is then closed at the start edge
        // whatever item was chosen, and returning true marks the item as handled.
        switch (item.getItemId()) {
            case R.id.nav_setting:
                showText("设置");
                break;
            case R.id.nav_help:
                showText("帮助");
                break;
            case R.id.nav_feedback:
                showText("反馈");
                break;
            case R.id.nav_exit:
                showText("退出");
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is routed to exit() and the superclass is not called for it, so the default back
        // handling never finishes this activity. Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    public void exit() {
        // The first press sets isExit, shows the hint and posts a message that clears the flag
        // after 2000 ms. A second press before that message arrives finishes all activities
        // through BaseApp.
        if (!isExit) {
            isExit = true;
            showText("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            BaseApp.finishAllActivity();
        }
    }

    /**
     * Any message it receives clears isExit; the message content is not read.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void onItemClickListener(int index) {
        // Index 0 always opens settings, adding the about and service links only when entity is
        // loaded. Index 1 opens the help page only when entity is loaded, and otherwise does
        // nothing. Index 2 logs out.
        if (index == 0) {
            Bundle extra0 = new Bundle();
            if (entity != null) { // 首页内容未加载时, 设置页不带关于/服务链接
                extra0.putString("about_url", entity.getBody().getHhg_h5().getAboutus());
                extra0.putString("service_url", entity.getBody().getHhg_h5().getService());
            }
            startActivity(new Intent(this, SettingsActivity.class).putExtras(extra0));
        } else if (index == 1 && entity != null) {
            Bundle extra0 = new Bundle();
            extra0.putString("url", entity.getBody().getHhg_h5().getHelp());
            startActivity(new Intent(this, H5Activity.class).putExtras(extra0));
        } else if (index == 2) {
            // Posts the stored token to the logout endpoint. The login screen opens only when the
            // response status is success.
            NetRequest.post("https://api.shop-service.example/hhg/user/logout", RequestParams.home(SPUtils.getString(this, "login_success_token", "")), new NetRequest.NetRequestCallback() {
                @Override
                public void onSuccess(String result) {
                    PayEntity payEntity = GsonUtil.getInstance().fromJson(result, PayEntity.class);
                    if (payEntity.getStatus() == Constant.RESULT_SUCCESS) {
                        // The login screen is started before finish() closes this one, and the
                        // stored password is set to an empty string in between.
                        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                        SPUtils.setSP(HomeActivity.this, "password", "");
                        finish();
                    }
                }

                @Override
                public void onFail(Request request, Exception e, String message) {

                }
            });
        }
    }
}

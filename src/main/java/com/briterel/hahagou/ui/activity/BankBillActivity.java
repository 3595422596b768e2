/*
 * Shows a cashier-bill screen with a title bar and two swipeable pages, one for quick sales and
 * one for scan sales, switched by a fixed tab strip. onCreate inflates the layout and binds the
 * view fields, then initData fills the title bar and joins a ViewPager fed by GoodManageAdapter to
 * a TabLayout. The back arrow's click comes to onClick, which closes the screen. Tabs and pager
 * stay in step both ways: swipes reach the tabs through setupWithViewPager, and tab taps reach the
 * pager through the listener set after it.
 */
package com.briterel.hahagou.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.ui.adapter.GoodManageAdapter;
import com.briterel.hahagou.ui.fragment.FasterSellFragment;
import com.briterel.hahagou.ui.fragment.ScanSellfFragment;

import java.util.ArrayList;
import java.util.List;

public class BankBillActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.gmage_menu)
    TabLayout gmageMenu;
    @Bind(R.id.gmage_content)
    ViewPager gmageContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_bill);
        // Binding must come after setContentView and before initData, which reads every bound
        // field; run earlier, those fields would still be null.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    /**
     *   放置静态数据
     */
    private void initData() {
        titleLeft.setImageResource(R.mipmap.return_con);
        titleLeft.setOnClickListener(this);
        titleCenter.setText("收银账单");
        titleRight.setVisibility(View.GONE);
        // The fragment and title lists are index-aligned: entry 0 of each is the quick-sale page
        // and entry 1 the scan-sale page, and the adapter pairs them by position.
        List<Fragment> list = new ArrayList<>();
        list.add(FasterSellFragment.getInstance());
        list.add(ScanSellfFragment.getInstance());
        List<String> titles = new ArrayList<>();
        titles.add("快捷销售");
        titles.add("扫码销售");
        gmageMenu.setTabMode(TabLayout.MODE_FIXED);
        gmageMenu.addTab(gmageMenu.newTab().setText(titles.get(0)));
        gmageMenu.addTab(gmageMenu.newTab().setText(titles.get(1)));
        GoodManageAdapter adapter = new GoodManageAdapter(getSupportFragmentManager(),list,titles);
        gmageContent.setAdapter(adapter);
        gmageMenu.setupWithViewPager(gmageContent);
        gmageMenu.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position equals page index because both follow the same two-entry order, so
                // tapping tab 1 opens the scan-sale fragment.
                gmageContent.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow registers this activity as its listener, so any other id falls
        // through to default and nothing happens.
        switch (v.getId()){
            case R.id.title_left:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
}

/*
 * Hosts six goods-management pages in a ViewPager paired with a TabLayout: awaiting receipt, on
 * sale, sold, transferred out, transferred in and returned. initView builds the fragment and title
 * lists in matching order, hands them to GoodManageAdapter, and links the tabs to the pager.
 * initFra may then jump to a starting page given by the "index" extra. switContent lets other code
 * change the visible page by index.
 */
package com.briterel.hahagou.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.briterel.hahagou.ui.fragment.CallInFragment;
import com.briterel.hahagou.ui.fragment.CallOutFragment;
import com.briterel.hahagou.ui.fragment.OnSailFragment;
import com.briterel.hahagou.ui.fragment.ReturnGoodFragment;
import com.briterel.hahagou.ui.fragment.SailedFragment;
import com.briterel.hahagou.ui.fragment.WaitGoodFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：商品管理
 */

public class GoodManageActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_left)
    ImageView titleLeft;   //标题栏左边的按钮
    @Bind(R.id.title_center)
    TextView titleCenter;  //标题栏上的标题
    @Bind(R.id.title_right)
    ImageView titleRight;   //标题栏右边的按钮
    @Bind(R.id.gmage_menu)
    TabLayout gmageMenu;//TabLayout的标题栏
    @Bind(R.id.gmage_content)
    ViewPager gmageContent;//与标题栏绑定的ViewPager
    /**
     * These are parallel lists: entry i of fragments is the page and entry i of fragmentTitle is
     * its tab title, so both must be changed together.
     */
    private List<Fragment> fragments;
    private List<String> fragmentTitle;
    private GoodManageAdapter manageAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodmanage);
        ButterKnife.bind(this);
        initView();
        // initFra must follow initView, because setCurrentItem needs the adapter already set on
        // the pager.
        initFra();
    }

    /**
     * 传入 index 为 "1" 时切换到对应页面
     */
    private void initFra() {
        // Only the value "1" changes the page, moving to index 1, the on-sale page. A missing
        // extra or any other value leaves page 0 showing.
        String index = getIntent().getStringExtra("index");
        if (index!=null){
            if (index.equals("1")){
                gmageContent.setCurrentItem(Integer.parseInt(index));
            }
        }
    }

    private void initView() {
        titleLeft.setImageResource(R.mipmap.financial_return_left_icon);
        titleLeft.setOnClickListener(this);
        titleCenter.setText("商品管理");
        titleRight.setVisibility(View.GONE);

        fragments = new ArrayList<>();
        fragments.add(WaitGoodFragment.getInstance());
        fragments.add(OnSailFragment.getInstance());
        fragments.add(SailedFragment.getInstance());
        fragments.add(CallOutFragment.getInstance());
        fragments.add(CallInFragment.getInstance());
        fragments.add(ReturnGoodFragment.getInstance());

        fragmentTitle = new ArrayList<>();
        fragmentTitle.add("待收货");
        fragmentTitle.add("在售");
        fragmentTitle.add("已售");
        fragmentTitle.add("调出");
        fragmentTitle.add("调入");
        fragmentTitle.add("退货");

        gmageMenu.setTabMode(TabLayout.MODE_FIXED);
        gmageMenu.addTab(gmageMenu.newTab().setText(fragmentTitle.get(0)));
        gmageMenu.addTab(gmageMenu.newTab().setText(fragmentTitle.get(1)));
        gmageMenu.addTab(gmageMenu.newTab().setText(fragmentTitle.get(2)));
        gmageMenu.addTab(gmageMenu.newTab().setText(fragmentTitle.get(3)));
        gmageMenu.addTab(gmageMenu.newTab().setText(fragmentTitle.get(4)));
        gmageMenu.addTab(gmageMenu.newTab().setText(fragmentTitle.get(5)));

        manageAdapter = new GoodManageAdapter(getSupportFragmentManager(),fragments,fragmentTitle);
        // Six pages leave at most five others beside any page, so a limit of 7 keeps every
        // fragment in the pager once created instead of destroying it while swiping.
        gmageContent.setOffscreenPageLimit(7);
        gmageContent.setAdapter(manageAdapter);

        // The listener set next moves the pager to whichever tab is selected, keeping the page in
        // step with taps on the tabs.
        gmageMenu.setupWithViewPager(gmageContent);
        gmageMenu.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPos = tab.getPosition();
                gmageContent.setCurrentItem(tabPos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * 切换到指定页面
     */
    public void switContent(int i){
        // i is a position in the fragments list, 0 through 5, from 待收货 to 退货; it is the same call
        // the tab listener makes.
        gmageContent.setCurrentItem(i);
    }
}

/*
 * Lists shops page by page for a call-out, lets the user tick some of them, and sends the chosen
 * ids. initData reads the extras and requests page 1. The presenter answers through the
 * ISelectCalloutShop callbacks: getContent, applyCallOut, and the progress and error methods.
 * datasEntities and checkFlags are the adapter's own lists and grow in step. The adapter reports
 * ticks back through result into shopIds. Scrolling to the end, pulling to refresh and the apply
 * button each start a presenter call, with currentPage, maxPage and isLoadding controlling paging.
 */
package com.briterel.hahagou.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.CallOutSelectShopEntity;
import com.briterel.hahagou.bean.ErrorEntity;
import com.briterel.hahagou.bean.StandardEntity;
import com.briterel.hahagou.presenter.ISelectCallOutShopPresenter;
import com.briterel.hahagou.presenter.impl.SelectCallOutShopPreImpl;
import com.briterel.hahagou.ui.adapter.SelectCallOutAdapter;
import com.briterel.hahagou.ui.iview.ISelectCalloutShop;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.RecycleViewDivider;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.widget.SelectShopApplyPop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * function:调出门店选择
 */
public class SelectCallOutShopActivity extends BaseActivity implements ISelectCalloutShop, SwipeRefreshLayout.OnRefreshListener,
        SelectCallOutAdapter.SelectShopCallback {
    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.common_title_bg)
    RelativeLayout commonTitleBg;
    @Bind(R.id.select_shop_rv)
    RecyclerView selectShopRv;
    @Bind(R.id.select_shop_swp)
    SwipeRefreshLayout selectShopSwp;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.select_shop_apply)
    Button selectShopApply;
    @Bind(R.id.select_shop_bg)
    RelativeLayout selectShopBg;
    /**
     * Created in initData, and only when the Intent carries extras.
     */
    private ISelectCallOutShopPresenter callOutShopPresenter;
    /**
     * This is the next page to request. getContent increments it after each accepted page, and
     * onRefresh resets it to 1.
     */
    private int currentPage = 1;
    private String selectShopId;
    private String franchiseGoodId;
    /**
     * This is the same list instance handed to the adapter, so appending to it and then calling
     * notifyDataSetChanged shows the new rows.
     */
    private List<CallOutSelectShopEntity.BodyEntity.DatasEntity> datasEntities;
    private LinearLayoutManager layoutManager;
    /**
     * It stays 0 until the first page is parsed. A scroll to the end before that answer arrives
     * sees currentPage 1 > 0 and only shows the no-more-data text.
     */
    private int maxPage;
    private int visiableItem;
    private int totalItem;
    private int pastItem;
    private boolean isLoadding = false;
    private SelectCallOutAdapter callOutAdapter;
    /**
     * Rebuilt from the adapter's map on every result callback; the apply button sends its
     * contents.
     */
    private List<String> shopIds;
    /**
     * getContent adds one false flag per row, so index i here belongs to row i of datasEntities.
     */
    private List<Boolean> checkFlags;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_callout_shop);
        ButterKnife.bind(this);
        // initData sends the first request before initView creates the lists and adapter that
        // getContent fills. getContent therefore depends on that answer arriving after onCreate
        // returns.
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            callOutShopPresenter = new SelectCallOutShopPreImpl(this);
            selectShopId = bundle.getString("select_shop_id");
            franchiseGoodId = bundle.getString("select_shop_franchise_good_id");
            // The token comes from stored preferences, with an empty default, and the page number
            // is sent as a string.
            callOutShopPresenter.getContent(SPUtils.getString(this, "login_success_token", ""), currentPage + "", selectShopId);
        }
    }

    private void initView() {
        titleLeft.setImageResource(R.mipmap.financial_return_left_icon);
        titleCenter.setText("调出/选择门店");
        titleRight.setVisibility(View.GONE);
        selectShopSwp.setOnRefreshListener(this);
        shopIds = new ArrayList<>();
        // Kept in a field because the scroll listener reads its visible positions and item count.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        selectShopRv.setLayoutManager(layoutManager);
        datasEntities = new ArrayList<>();
        checkFlags = new ArrayList<>();
        callOutAdapter = new SelectCallOutAdapter(this, datasEntities, checkFlags);
        callOutAdapter.setCallback(this);
        selectShopRv.setAdapter(callOutAdapter);
        selectShopRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 32, Color.parseColor("#dedede")));
        selectShopRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked. A load starts when the last visible row
                // reaches the end, e.g. first visible 15 plus 5 visible rows >= 20 items.
                // isLoadding blocks further requests until the request ends (hidProgressDialog).
                if (dy > 0) {
                    pastItem = layoutManager.findFirstVisibleItemPosition();
                    visiableItem = layoutManager.getChildCount();
                    totalItem = layoutManager.getItemCount();
                    if (!isLoadding) {
                        if (pastItem + visiableItem >= totalItem) {
                            isLoadding = true;
                            loadingMore();
                        }
                    }
                }
            }
        });
    }

    private void loadingMore() {
        // After each page received, currentPage is one past it, because getContent increments it.
        // Once it passes maxPage, no request is sent.
        if (currentPage > maxPage) {
            showText("暂无更多数据");
        } else {
            callOutShopPresenter.getContent(SPUtils.getString(this, "login_success_token", ""), currentPage + "", selectShopId);
        }
    }

    @Override
    public void getContent(String result) {
        isLoadding = false;
        // The same JSON is parsed in full; only its status decides whether rows are added.
        CallOutSelectShopEntity selectShopEntity = GsonUtil.getInstance().fromJson(result, CallOutSelectShopEntity.class);
        // A refused page is not counted: the next scroll asks for it again.
        if (selectShopEntity.getStatus() != Constant.RESULT_SUCCESS) {
            showError("加载失败");
            return;
        }
        // Example: page 1 arrives and currentPage becomes 2. With maxpage "2", the next
        // end-of-list scroll fetches page 2. currentPage then becomes 3, which is more than 2, so
        // paging stops.
        currentPage++;
        for (int i = 0; i < selectShopEntity.getBody().getDatas().size(); i++) {
            checkFlags.add(false);
        }
        datasEntities.addAll(selectShopEntity.getBody().getDatas());
        callOutAdapter.notifyDataSetChanged();
        // maxpage arrives as text, and Integer.valueOf throws NumberFormatException if it isn't a
        // whole number.
        maxPage = Integer.valueOf(selectShopEntity.getBody().getMaxpage());
    }

    @Override
    public void applyCallOut(String result) {
        // On success, a popup is shown centred over selectShopBg. Its callback sets result code
        // 101 and closes, so the caller receives 101. On failure, the same JSON is read again as
        // ErrorEntity to show the server's message. Any other status does nothing.
        StandardEntity entity = GsonUtil.getInstance().fromJson(result, StandardEntity.class);
        if (entity.getStatus() == Constant.RESULT_SUCCESS) {
            SelectShopApplyPop applyPop = new SelectShopApplyPop(this, new SelectShopApplyPop.ApplyCalloutCallback() {
                @Override
                public void success() {
                    setResult(101);
                    finish();
                }
            });
            applyPop.showAtLocation(selectShopBg, Gravity.CENTER, 0, 0);
        } else if (entity.getStatus() == Constant.RESULT_FALI) {
            ErrorEntity errorEntity = GsonUtil.getInstance().fromJson(result, ErrorEntity.class);
            showText(errorEntity.getBody().getMessage());
        }
    }

    //显示加载
    @Override
    public void showProgressDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    //隐藏加载
    @Override
    public void hidProgressDialog() {
        // The view fields are null after unbinding, so late presenter callbacks are guarded. This
        // also stops the swipe-refresh spinner, and ends a load, answered or failed, so that the
        // next scroll can ask again.
        isLoadding = false;
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (selectShopSwp != null) {
            selectShopSwp.setRefreshing(false);
        }
    }

    //处理错误
    @Override
    public void showError(String error) {
        showText(error);
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 and clearing the chosen ids keeps shopIds from holding shops
        // ticked before the refresh. hidProgressDialog stops the spinner when the request ends.
        currentPage = 1;
        callOutAdapter.refresh();
        shopIds.clear();
        callOutShopPresenter.getContent(SPUtils.getString(this, "login_success_token", ""), currentPage + "", selectShopId);
    }

    @OnClick({R.id.select_shop_apply, R.id.title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.select_shop_apply:
                // List.toString sends the ids in bracketed, comma-separated form, for example
                // "[12, 15]"; an empty selection sends nothing and prompts the user instead.
                if (shopIds.size() > 0) {
                    callOutShopPresenter.applyCallout(SPUtils.getString(this, "login_success_token", ""), franchiseGoodId, shopIds.toString());
                } else {
                    showText("请选择门店");
                }
                break;
        }
    }

    @Override
    public void result(Map<String, String> result) {
        // The map's values are the shop ids, taken in the map's iteration order. Clearing first
        // makes shopIds mirror the adapter's current selection instead of piling up earlier ticks.
        Set<String> keys = result.keySet();
        shopIds.clear();
        for (String str : keys) {
            shopIds.add(result.get(str));
        }
    }
}

/*
 * Shows a paged list of call-out orders with pull-to-refresh and scroll-to-load-more, and drives
 * the approve, cancel and apply actions through an IGoodCallOutPresenter. Requests go to the
 * presenter with the stored login token and a page number. Replies come back through the
 * IExchangeCallOut callbacks, which parse the JSON with Gson, append rows to the shared list and
 * redraw the adapter. currentPage, maxPage and isLoaddning are shared by the scroll listener,
 * loaddingMore and the callbacks to gate scroll-triggered page loads. Approving or cancelling an
 * order, or returning from the shop picker, reloads everything from page 1.
 */
package com.briterel.hahagou.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.AgreeCallOutEntity;
import com.briterel.hahagou.bean.ExchangeGoodCallOutEntity;
import com.briterel.hahagou.bean.StandardEntity;
import com.briterel.hahagou.presenter.IGoodCallOutPresenter;
import com.briterel.hahagou.presenter.impl.GoodCallOutPresenterImpl;
import com.briterel.hahagou.ui.activity.SelectCallOutShopActivity;
import com.briterel.hahagou.ui.adapter.CallOutAdapter;
import com.briterel.hahagou.ui.iview.IExchangeCallOut;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.RecycleViewDivider;
import com.briterel.hahagou.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CallOutOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        IExchangeCallOut, CallOutAdapter.CallOutOrderCallback {
    public static final String TAG = "CallOutOrderFragment";
    /**
     * Holds the single instance handed out by getInstance; it lives in a static field across view
     * recreation.
     */
    private static CallOutOrderFragment orderFragment;
    @Bind(R.id.call_in_rv)
    RecyclerView callInRv;
    @Bind(R.id.callin_swp)
    SwipeRefreshLayout callinSwp;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Set when the scroll listener starts a load and cleared only in hidProgressDialog, so no
     * further scroll load starts until the presenter reports completion.
     */
    private boolean isLoaddning = false;
    private LinearLayoutManager llManage;
    private CallOutAdapter callOutAdapter;
    /**
     * Backing list owned by this fragment and passed to CallOutAdapter. It is cleared on refresh
     * and appended to by each page reply, never replaced.
     */
    private List<ExchangeGoodCallOutEntity.BodyEntity.DatasEntity> datasEntities;
    /**
     * Page count from the last reply; it stays 0 until then.
     */
    private int maxPage;
    private IGoodCallOutPresenter callOutPresenter;
    private int currentRecodePage = 1;
    /**
     * Last page requested; it is reset to 1 on refresh and advanced only in loaddingMore.
     */
    private int currentPage = 1;
    /**
     * Scratch values for the scroll check, recomputed on every downward scroll.
     */
    private int pastItem;
    private int totalItem;
    private int visiableItem;

    /**
     * Returns one shared instance, creating it on the first call and checking again inside a lock
     * on the class.
     */
    public static CallOutOrderFragment getInstance() {
        if (orderFragment == null) {
            synchronized (CallOutOrderFragment.class) {
                if (orderFragment == null) {
                    orderFragment = new CallOutOrderFragment();
                }
            }
        }
        return orderFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_callout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Page 1 is requested before initView builds datasEntities and the adapter.
        // getContentByOrder writes to both, so its reply has to arrive after initView has run.
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        callOutPresenter = new GoodCallOutPresenterImpl(this);
        currentPage = 1;
        callOutPresenter.getContentByOrder(SPUtils.getString(mActivity, "login_success_token", ""), "" + this.currentPage);
    }

    private void initView() {
        llManage = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        callInRv.setLayoutManager(llManage);
        datasEntities = new ArrayList<>();
        callOutAdapter = new CallOutAdapter(mActivity, this.datasEntities);
        callOutAdapter.setCallback(this);
        callInRv.setAdapter(this.callOutAdapter);
        callInRv.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL, 20, Color.parseColor("#f3f2f7")));
        callinSwp.setOnRefreshListener(this);
        callInRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {//向上滑动到底部时触发加载更多
                    pastItem = llManage.findFirstVisibleItemPosition();
                    visiableItem = llManage.getChildCount();
                    totalItem = llManage.getItemCount();
                    // Fires once the last item is visible. For example, with the first visible
                    // item at position 15, 5 children shown and 20 items, 15 + 5 >= 20 starts a
                    // load. The flag is set first so later scroll events skip it.
                    if (!isLoaddning && (pastItem + visiableItem) >= totalItem) {
                        isLoaddning = true;
                        loaddingMore();
                    }
                }
            }
        });
    }

    private void loaddingMore() {
        // maxPage is 0 until the first response, so on page 1 this shows the toast. Otherwise the
        // next page is requested.
        if (this.currentPage >= maxPage) {
            Toast.makeText(mActivity, "暂无更多信息", Toast.LENGTH_SHORT).show();
        } else {
            // The pre-increment advances currentPage before the request, so on page 2 of 5 this
            // asks for page 3.
            callOutPresenter.getContentByOrder(SPUtils.getString(mActivity, "login_success_token", ""), "" + ++currentPage);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and empties the list before asking for page 1, so the reply appends to an
        // empty list instead of after stale rows. Calling notifyDataSetChanged after the clear
        // keeps the adapter from showing removed positions.
        this.currentPage = 1;
        this.datasEntities.clear();
        callOutAdapter.notifyDataSetChanged();
        callOutPresenter.getContentByOrder(SPUtils.getString(mActivity, "login_success_token", ""), "" + currentPage);
    }

    @Override
    public void getContentByOrder(String result) {
        // Appends the page's rows, then stores maxpage for loaddingMore to compare against.
        // Integer.valueOf throws NumberFormatException if maxpage is not numeric text.
        ExchangeGoodCallOutEntity callOutEntity = GsonUtil.getInstance().fromJson(result, ExchangeGoodCallOutEntity.class);
        this.datasEntities.addAll(callOutEntity.getBody().getDatas());
        callOutAdapter.notifyDataSetChanged();
        this.maxPage = Integer.valueOf(callOutEntity.getBody().getMaxpage());
    }

    @Override
    public void getContentByRecode(String result) {

    }

    @Override
    public void agreeShip(String result) {
        AgreeCallOutEntity agreeCallOutEntity = GsonUtil.getInstance().fromJson(result, AgreeCallOutEntity.class);
        // Reloads from page 1 only when the status equals Constant.RESULT_SUCCESS; any other
        // status leaves the list as it is.
        if (agreeCallOutEntity.getStatus() == Constant.RESULT_SUCCESS) {
            onRefresh();
        }
    }

    @Override
    public void cancleCallOutResult(String result) {
        StandardEntity standardEntity = GsonUtil.getInstance().fromJson(result, StandardEntity.class);
        // Applies the same rule as agreeShip to the cancel reply.
        if (standardEntity.getStatus() == Constant.RESULT_SUCCESS) {
            onRefresh();
        }
    }

    @Override
    public void showProgressDialog() {
        // onDestroyView unbinds and nulls the views, so a presenter callback arriving after that
        // skips the view update.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidProgressDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }

        if (callinSwp != null) {
            // Ends both the pull-to-refresh spinner and the scroll-load guard; isLoaddning is
            // reset only while the swipe layout is still bound.
            callinSwp.setRefreshing(false);
            isLoaddning = false;
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, which the long-lived singleton would otherwise keep referring to
        // after its view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void applyCallOut(String franchise_goods_id, String goodId) {
        Bundle extars = new Bundle();
        // goodId goes under select_shop_id and franchise_goods_id under
        // select_shop_franchise_good_id. The picker is started from the host activity with request
        // code 100.
        extars.putString("select_shop_id", goodId);
        extars.putString("select_shop_franchise_good_id", franchise_goods_id);
        mActivity.startActivityForResult(new Intent(mActivity, SelectCallOutShopActivity.class).putExtras(extars), 100);
    }

    @Override
    public void agreeShiping(String exchange_id) {
        callOutPresenter.agreeShip(SPUtils.getString(mActivity, "login_success_token", ""), exchange_id);
    }

    @Override
    public void cancleCallOut(final String exchange_id) {
        // Asks for confirmation first. The negative button only dismisses the dialog. The positive
        // button sends the cancel request, whose reply reaches cancleCallOutResult.
        new AlertDialog.Builder(mActivity)
                .setTitle("是否取消调出")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callOutPresenter.cancleCallOut(SPUtils.getString(mActivity, "login_success_token", ""), exchange_id);
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 for every request code and result code, including a cancelled pick.
        this.onRefresh();
    }
}

/*
 * Lists CallInOrderEntity rows page by page and lets the user act on single rows. The presenter
 * requests page 1 on setup, and getContent appends each reply's rows to the list shared with
 * CallInOrderAdapter and then notifies it. Scrolling to the end requests the next page, and pull
 * to refresh starts again at page 1. The adapter reaches agreeCallIn and ensurePutIn through the
 * callback set in initView; each sends the row's exchange_id with the stored token.
 * agreeCallInResult and ensureGetGoodResult parse a StandardEntity and, when its status equals
 * Constant.RESULT_SUCCESS, reload from page 1.
 */
package com.briterel.hahagou.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.briterel.hahagou.bean.CallInOrderEntity;
import com.briterel.hahagou.bean.StandardEntity;
import com.briterel.hahagou.presenter.ICallInOrderPresenter;
import com.briterel.hahagou.presenter.impl.CallInOrderPreImpl;
import com.briterel.hahagou.ui.adapter.CallInOrderAdapter;
import com.briterel.hahagou.ui.iview.ICallInOrder;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.RecycleViewDivider;
import com.briterel.hahagou.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CallInOrderFragment extends BaseFragment implements ICallInOrder, SwipeRefreshLayout.OnRefreshListener, CallInOrderAdapter.CallInOrderCallback {


    /**
     * Every getInstance call gets this one shared fragment and its paging state, created on first
     * use under the class lock.
     */
    private static CallInOrderFragment callInOrderFragment;
    @Bind(R.id.call_in_rv)
    RecyclerView callInRv;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.call_in_swp)
    SwipeRefreshLayout callInSwp;

    private ICallInOrderPresenter callInOrder;
    /**
     * Next page to request; getContent raises it by one per reply.
     */
    private int currentPage = 1;
    private LinearLayoutManager layoutManager;
    private int pastItem;
    private int totalItem;
    private int visiableItem;
    private CallInOrderAdapter orderAdapter;
    private List<CallInOrderEntity.BodyEntity.DatasEntity> datasEntities;
    private boolean isLoading = false;
    /**
     * Last page number from the server. It is 0 until the first reply is parsed.
     */
    private int maxPage;

    public static CallInOrderFragment getInstance() {
        if (callInOrderFragment == null) {
            synchronized (CallInOrderFragment.class) {
                if (callInOrderFragment == null) {
                    callInOrderFragment = new CallInOrderFragment();
                }
            }
        }
        return callInOrderFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_callin_order, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page 1 request starts before initView builds orderAdapter and datasEntities, which
        // getContent fills when it handles the reply.
        initData();
        initView();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        callInRv.setLayoutManager(layoutManager);
        datasEntities = new ArrayList<>();
        orderAdapter = new CallInOrderAdapter(mActivity,datasEntities);
        // Registering this fragment as the callback lets row actions in the adapter reach
        // agreeCallIn and ensurePutIn.
        orderAdapter.setCallback(this);
        callInRv.setAdapter(orderAdapter);
        callInRv.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL, 30, Color.parseColor("#f3f2f7")));
        // Load the next page once the list is scrolled to its end
        callInRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can start a load.
                if (dy > 0) {
                    pastItem = layoutManager.findFirstVisibleItemPosition();
                    visiableItem = layoutManager.getChildCount();
                    totalItem = layoutManager.getItemCount();

                    // Example: first visible 8, 4 on screen, 12 items gives 8 + 4 >= 12, so the
                    // next page is requested. isLoading blocks repeat requests until
                    // hidProgressDialog clears it after a reply or a failure.
                    if (!isLoading && ((pastItem + visiableItem) >= totalItem)) {
                        isLoading = true;
                        loadingMore();
                    }
                }
            }
        });
        callInSwp.setOnRefreshListener(this);
    }

    private void loadingMore() {
        // With maxPage 2 and pages 1 and 2 loaded, currentPage is 3, so only the toast is shown.
        if (currentPage > maxPage) {
            Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            callInOrder.getContent(SPUtils.getString(mActivity,"login_success_token","") , currentPage + "");
        }
    }

    private void initData() {
        callInOrder = new CallInOrderPreImpl(this);
        currentPage = 1;
        callInOrder.getContent(SPUtils.getString(mActivity,"login_success_token",""), currentPage + "");
    }

    @Override
    public void getContent(String result) {
        // Logs the raw reply before it is parsed.
        LogUtil.i("zzzzzz调入销量"+result);
        isLoading = false;
        // After the reply to page 1 this is 2, the page loadingMore requests next.
        currentPage ++;
        CallInOrderEntity orderEntity = GsonUtil.getInstance().fromJson(result, CallInOrderEntity.class);
        // datasEntities is the same list the adapter was built with, so the rows show once
        // notifyDataSetChanged runs.
        datasEntities.addAll(orderEntity.getBody().getDatas());
        orderAdapter.notifyDataSetChanged();

        // Integer.valueOf throws NumberFormatException if the reply's value is not a plain
        // integer.
        maxPage = Integer.valueOf(orderEntity.getBody().getMaxpage());
    }

    @Override
    public void agreeCallInResult(String result) {
        StandardEntity  standardEntity= GsonUtil.getInstance().fromJson(result, StandardEntity.class);
        // A success status reloads the list from page 1 so the row shows its new state; any other
        // status only shows a short "--" toast.
        if (standardEntity.getStatus()==Constant.RESULT_SUCCESS){
            onRefresh();
        }else {
            Toast.makeText(mActivity, "--", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void ensureGetGoodResult(String result) {
        StandardEntity standardEntity = GsonUtil.getInstance().fromJson(result, StandardEntity.class);
        // Any status other than success leaves the list as it is, with no message.
        if (standardEntity.getStatus()==Constant.RESULT_SUCCESS){
            onRefresh();
        }
    }

    @Override
    public void getCallinRecord(String result) {

    }

    @Override
    public void showProgressDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidProgressDialog() {
        if (progressBar != null) {
            // INVISIBLE hides the bar but keeps its space in the layout.
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (callInSwp != null) {
            callInSwp.setRefreshing(false);
        }
        // Also cleared in getContent; either path lets the next scroll to the end load again.
        isLoading = false;
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the progress and refresh callbacks check for null because of
        // this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Refresh asks for page 1, like the first load; after the response currentPage becomes 2.
        currentPage = 1;
        orderAdapter.refresh();
        callInOrder.getContent(SPUtils.getString(mActivity,"login_success_token",""), currentPage + "");
    }

    @Override
    public void agreeCallIn(String exchange_id) {
        // The token is read at call time and sent with the row's exchange_id.
        callInOrder.agreeCallin(SPUtils.getString(mActivity,"login_success_token",""), exchange_id);
    }

    @Override
    public void ensurePutIn(String exchange_id) {
        // Same pattern as agreeCallIn, but through the presenter's ensureGetGood call.
        callInOrder.ensureGetGood(SPUtils.getString(mActivity,"login_success_token",""),exchange_id);
    }
}

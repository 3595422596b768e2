/*
 * Shows a paged list of call-out records using the same presenter and paging scheme as the order
 * list, but handles only the record request and its reply. initData asks for page 1, and initView
 * wires the list, adapter and swipe refresh. The scroll listener calls loaddingMore once the last
 * row is visible. getContentByRecode parses each reply with Gson, appends it to the adapter's list
 * and stores the page count that loaddingMore compares against. The order, approve and cancel
 * callbacks of IExchangeCallOut are left empty here.
 */
package com.briterel.hahagou.ui.fragment;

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
import com.briterel.hahagou.bean.RecodeCallOutEntity;
import com.briterel.hahagou.presenter.IGoodCallOutPresenter;
import com.briterel.hahagou.presenter.impl.GoodCallOutPresenterImpl;
import com.briterel.hahagou.ui.adapter.CallOutRecodeAdapter;
import com.briterel.hahagou.ui.iview.IExchangeCallOut;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CallOutRecodeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        IExchangeCallOut {
    /**
     * Single instance returned by getInstance, kept in a static field.
     */
    private static CallOutRecodeFragment orderFragment;
    @Bind(R.id.call_out_recode_rv)
    RecyclerView callOutRecodeRv;
    @Bind(R.id.call_out_recode_swp)
    SwipeRefreshLayout callOutRecodeSwp;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Guards the scroll load: it is set before loaddingMore runs and cleared only by
     * hidProgressDialog.
     */
    private boolean isLoaddning = false;
    private LinearLayoutManager llManage;
    private CallOutRecodeAdapter callOutAdapter;
    private List<RecodeCallOutEntity.BodyBean.DatasBean> datasEntities;
    private int maxPage;
    private IGoodCallOutPresenter callOutPresenter;
    private int currentRecodePage = 1;
    /**
     * Last page requested; it is reset to 1 on refresh and advanced only in loaddingMore.
     */
    private int currentPage = 1;
    private int pastItem;
    private int totalItem;
    private int visiableItem;

    /**
     * Lazily creates the shared instance, checking again inside the class lock.
     */
    public static CallOutRecodeFragment getInstance() {
        if (orderFragment == null) {
            synchronized (CallOutRecodeFragment.class) {
                if (orderFragment == null) {
                    orderFragment = new CallOutRecodeFragment();
                }
            }
        }
        return orderFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_callout_recode, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Page 1 is requested before initView creates datasEntities and the adapter that
        // getContentByRecode writes to.
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        callOutPresenter = new GoodCallOutPresenterImpl(this);
        currentPage = 1;
        callOutPresenter.getContentByRecode(SPUtils.getString(mActivity, "login_success_token", ""), "" + this.currentPage);
    }

    private void initView() {
        llManage = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        callOutRecodeRv.setLayoutManager(llManage);
        datasEntities = new ArrayList<>();
        callOutAdapter = new CallOutRecodeAdapter(mActivity, this.datasEntities);
        callOutRecodeRv.setAdapter(this.callOutAdapter);
        callOutRecodeSwp.setOnRefreshListener(this);
        callOutRecodeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {//向上滑动到底部时触发加载更多
                    pastItem = llManage.findFirstVisibleItemPosition();
                    visiableItem = llManage.getChildCount();
                    totalItem = llManage.getItemCount();
                    // For example, with the first visible item at 30, 10 children and 40 items, 30
                    // + 10 >= 40 starts one load; the flag blocks repeats until hidProgressDialog.
                    if (!isLoaddning && (pastItem + visiableItem) >= totalItem) {
                        isLoaddning = true;
                        loaddingMore();
                    }
                }
            }
        });
    }

    private void loaddingMore() {
        // maxPage stays 0 before the first response. Below it the next page is requested.
        if (this.currentPage >= maxPage) {
            Toast.makeText(mActivity, "暂无更多信息", Toast.LENGTH_SHORT).show();
        } else {
            // Requests currentPage + 1 and keeps the advanced value, so the next scroll load asks
            // for the page after it.
            callOutPresenter.getContentByRecode(SPUtils.getString(mActivity, "login_success_token", ""), "" + ++currentPage);
        }
    }

    @Override
    public void onRefresh() {
        // Clears and redraws before the page-1 request so the reply is not appended after old
        // rows.
        this.currentPage = 1;
        this.datasEntities.clear();
        callOutAdapter.notifyDataSetChanged();
        callOutPresenter.getContentByRecode(SPUtils.getString(mActivity, "login_success_token", ""), "" + currentPage);
    }

    @Override
    public void getContentByOrder(String result) {

    }

    @Override
    public void getContentByRecode(String result) {
        // Logs the raw reply before parsing. Integer.valueOf below throws NumberFormatException on
        // a non-numeric maxpage.
        LogUtil.i("zzzz调出recode-" + result);
        RecodeCallOutEntity callOutEntity = GsonUtil.getInstance().fromJson(result, RecodeCallOutEntity.class);
        this.datasEntities.addAll(callOutEntity.getBody().getDatas());
        callOutAdapter.notifyDataSetChanged();
        this.maxPage = Integer.valueOf(callOutEntity.getBody().getMaxpage());
    }

    @Override
    public void agreeShip(String result) {

    }

    @Override
    public void cancleCallOutResult(String result) {

    }

    @Override
    public void showProgressDialog() {
        // Null check covers replies that arrive after onDestroyView has unbound the views.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hidProgressDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }

        if (callOutRecodeSwp != null) {
            // Stops the pull spinner and reopens scroll loading, but only while the swipe layout
            // is still bound.
            callOutRecodeSwp.setRefreshing(false);
            isLoaddning = false;
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so late presenter callbacks hit the null checks instead of
        // detached views.
        ButterKnife.unbind(this);
    }
}

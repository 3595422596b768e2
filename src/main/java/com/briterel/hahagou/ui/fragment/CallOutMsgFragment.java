/*
 * Shows a paged, pull-to-refresh list of call-out entries fetched by order for the logged-in user.
 * initData creates the presenter and requests page 1. initView then sets up the list, its adapter
 * over datasEntities, a divider, the refresh listener and a scroll listener. Replies arrive in
 * getContentByOrder, which appends rows and stores maxPage, and hidProgressDialog stops the
 * spinners and unlocks paging. Scrolling to the end asks for the next page, and a pull resets to
 * page 1 and empties the list first.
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
import com.briterel.hahagou.bean.ExchangeGoodCallOutEntity;
import com.briterel.hahagou.presenter.IGoodCallOutPresenter;
import com.briterel.hahagou.presenter.impl.GoodCallOutPresenterImpl;
import com.briterel.hahagou.ui.adapter.CallOutAdapter;
import com.briterel.hahagou.ui.iview.IExchangeCallOut;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.RecycleViewDivider;
import com.briterel.hahagou.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CallOutMsgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,IExchangeCallOut {
    @Bind(R.id.call_out_msg_rv)
    RecyclerView callOutMsgRv;
    @Bind(R.id.call_out_msg_swp)
    SwipeRefreshLayout callOutMsgSwp;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * One shared instance, so maxPage carries over between views created from it; initData starts
     * again at page 1.
     */
    private static CallOutMsgFragment orderFragment;
    private LinearLayoutManager llManage;
    private int pastItem;
    private int visiableItem;
    private int totalItem;
    /**
     * Set when a scroll starts a load. Only hidProgressDialog clears it, and only while the swipe
     * layout is bound.
     */
    private boolean isLoaddning = false;
    private IGoodCallOutPresenter callOutPresenter;
    /**
     * Last page requested. loaddingMore pre-increments it, and initData and onRefresh reset it to
     * 1.
     */
    private int currentPage = 1;
    private int currentRecodePage = 1;
    /**
     * Backing list of callOutAdapter. getContentByOrder appends to it and onRefresh clears it.
     */
    private List<ExchangeGoodCallOutEntity.BodyEntity.DatasEntity> datasEntities;
    private CallOutAdapter callOutAdapter;
    /**
     * Page count from the latest reply; 0 before any reply.
     */
    private int maxPage;

    public static CallOutMsgFragment getInstance(){
        if (orderFragment == null){
            synchronized (CallOutMsgFragment.class){
                if (orderFragment == null){
                    orderFragment = new CallOutMsgFragment();
                }
            }
        }
        return orderFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the host activity's inflater rather than the one passed in. attachToRoot
        // is false, so the framework adds the view itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_callout_msg, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page-1 request goes out before initView creates datasEntities and callOutAdapter, so
        // getContentByOrder depends on the reply arriving after this method returns.
        initData();
        initView();
    }

    private void initData() {
        callOutPresenter = new GoodCallOutPresenterImpl(this);
        currentPage = 1;
        callOutPresenter.getContentByOrder(SPUtils.getString(mActivity,"login_success_token",""),""+currentPage);
    }

    private void initView() {
         llManage = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false);
        callOutMsgRv.setLayoutManager(llManage);
        datasEntities = new ArrayList<>();
        callOutAdapter = new CallOutAdapter(mActivity,datasEntities);
        callOutMsgRv.setAdapter(callOutAdapter);
        // Divider between rows, passed a size argument of 20 and the light grey #f3f2f7.
        callOutMsgRv.addItemDecoration(new RecycleViewDivider(mActivity,LinearLayoutManager.VERTICAL,20, Color.parseColor("#f3f2f7")));
        callOutMsgSwp.setOnRefreshListener(this);
        callOutMsgRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls with dy above 0 can start a load.
                if (dy > 0) {
                    pastItem = llManage.findFirstVisibleItemPosition();
                    visiableItem = llManage.getChildCount();
                    totalItem = llManage.getItemCount();
                    if (!isLoaddning) {
                        // Example: first visible 8, 4 shown and 12 items in all gives 8 + 4 >= 12,
                        // so the next page is asked for.
                        if (pastItem + visiableItem >= totalItem) {
                            isLoaddning = true;
                            loaddingMore();
                        }
                    }
                }
            }
        });
    }

    private void loaddingMore() {
        // While maxPage is 0 before the first reply, any scroll load only shows the toast.
        // Example: at page 2 of 3 the check passes and page 3 is requested; at page 3 it stops.
        if (currentPage >= maxPage){
            Toast.makeText(mActivity,"暂无更多信息",Toast.LENGTH_SHORT).show();

        }else {
            // ++currentPage advances the counter before the request string is built, and the
            // counter stays advanced.
            callOutPresenter.getContentByOrder(SPUtils.getString(mActivity,"login_success_token",""),""+ ++currentPage);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Clears and redraws so the old rows vanish while page 1 loads.
        datasEntities.clear();
        callOutAdapter.notifyDataSetChanged();
        callOutPresenter.getContentByOrder(SPUtils.getString(mActivity,"login_success_token",""),""+currentPage);
    }

    @Override
    public void getContentByOrder(String result) {
        ExchangeGoodCallOutEntity callOutEntity = GsonUtil.getInstance().fromJson(result, ExchangeGoodCallOutEntity.class);
        // Appends, which relies on onRefresh having cleared the list before a page-1 reload.
        datasEntities.addAll(callOutEntity.getBody().getDatas());
        callOutAdapter.notifyDataSetChanged();
        // Integer.valueOf throws NumberFormatException if maxpage is not a whole number.
        maxPage = Integer.valueOf(callOutEntity.getBody().getMaxpage());
    }

    @Override
    public void getContentByRecode(String result) {

    }

    @Override
    public void agreeShip(String result) {

    }

    @Override
    public void cancleCallOutResult(String result) {

    }

    @Override
    public void showProgressDialog() {
        if (progressBar != null){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidProgressDialog() {
        if (progressBar != null){
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (callOutMsgSwp != null){
            callOutMsgSwp.setRefreshing(false);
            // The only place the paging lock is released.
            isLoaddning = false;
        }
    }

    @Override
    public void showError(String error) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so later replies are skipped by the null checks in the progress
        // methods.
        ButterKnife.unbind(this);
    }

}

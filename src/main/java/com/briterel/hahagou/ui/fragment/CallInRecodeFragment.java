/*
 * Shows a paged, pull-to-refresh list of call-in records for the logged-in user. initData creates
 * the presenter and asks for page 1. initView then sets up the list, its adapter over
 * datasEntities, a divider and two listeners. Replies come back through getCallinRecord, which
 * appends rows and records maxPage, and hidProgressDialog ends each load and unlocks paging.
 * Scrolling to the end asks for the next page, while a pull resets to page 1 and empties the list
 * first. Every request carries the string saved under login_success_token, or an empty string.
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
import com.briterel.hahagou.bean.CallinRecordEntity;
import com.briterel.hahagou.presenter.impl.CallInOrderPreImpl;
import com.briterel.hahagou.ui.adapter.CallinRecordAdapter;
import com.briterel.hahagou.ui.iview.ICallInOrder;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.RecycleViewDivider;
import com.briterel.hahagou.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CallInRecodeFragment extends BaseFragment implements ICallInOrder,SwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.call_out_recode_rv)
    RecyclerView callInRv;
    @Bind(R.id.call_out_recode_swp)
    SwipeRefreshLayout callInSwp;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * One shared instance until it is destroyed. Fields such as currentPage and maxPage persist
     * across views created from it.
     */
    private static CallInRecodeFragment callInOrderFragment;
    /**
     * Snapshot taken by the scroll listener for its end-of-list check: the index of the first
     * visible row.
     */
    private int pastItem;
    private int visiableItem;
    /**
     * Set when a next-page load starts and cleared in hidProgressDialog; further scrolls request
     * nothing while it is set.
     */
    private boolean isLoading;
    /**
     * Last page requested. loadingMore advances it before asking, and initData and onRefresh put
     * it back to 1.
     */
    private int currentPage = 1 ;
    /**
     * Page count taken from the latest reply; 0 until one arrives.
     */
    private int maxPage;
   private LinearLayoutManager layoutManager;
    /**
     * Backing list shared with orderAdapter. getCallinRecord appends to it and onRefresh clears
     * it, each followed by notifyDataSetChanged.
     */
    private List<CallinRecordEntity.BodyBean.DatasBean> datasEntities;
    private CallinRecordAdapter orderAdapter;
    /**
     * Creates the instance on the first call. Every later call returns that same object until
     * onDestroy releases it.
     */
    public static CallInRecodeFragment getInstance(){
        if (callInOrderFragment == null){
            synchronized (CallInRecodeFragment.class){
                if (callInOrderFragment == null){
                    callInOrderFragment = new CallInRecodeFragment();
                }
            }
        }
        return callInOrderFragment;
    }


    private CallInOrderPreImpl callInOrder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the framework adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_callout_recode, container, false);
        // Fills the three @Bind fields from this view; onDestroyView undoes it.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData sends the page-1 request before initView creates datasEntities and
        // orderAdapter, so getCallinRecord depends on that reply arriving after this method
        // returns.
        initData();
        initView();
    }

    private void initView() {
         layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false);
        callInRv.setLayoutManager(layoutManager);

        datasEntities = new ArrayList<>();
        orderAdapter = new CallinRecordAdapter(mActivity,datasEntities);
        callInRv.setAdapter(orderAdapter);
        // Divider between rows, passed a size argument of 30 and the light grey #f3f2f7.
        callInRv.addItemDecoration(new RecycleViewDivider(mActivity,LinearLayoutManager.VERTICAL,30, Color.parseColor("#f3f2f7")));
        callInSwp.setOnRefreshListener(this);
        callInRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int totalItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count, so upward scrolls and layout passes with dy of 0
                // never start a load.
                if (dy > 0) {
                    pastItem = layoutManager.findFirstVisibleItemPosition();
                    visiableItem = layoutManager.getChildCount();
                    totalItem = layoutManager.getItemCount();
                    if (!isLoading) {
                        // True once the last item is on screen. Example: first visible 7, 5
                        // children shown and 12 items in all gives 7 + 5 >= 12, so the next page
                        // is asked for.
                        if (pastItem + visiableItem >= totalItem) {
                            isLoading = true;
                            loadingMore();
                        }
                    }
                }
            }
        });
    }

    private void loadingMore() {
        // While maxPage is still 0 before the first reply, any page counts as the last and only
        // the toast is shown.
        if (currentPage >= maxPage){
            Toast.makeText(mActivity,"暂无更多信息",Toast.LENGTH_SHORT).show();

        } else {
            // The pre-increment moves currentPage before the request string is built. Example:
            // currentPage 1 and maxPage 3 send "2", and currentPage stays 2 from then on.
            callInOrder.getCallinRecord(SPUtils.getString(mActivity,"login_success_token",""),""+ ++currentPage);
        }
    }

    private void initData() {
        callInOrder = new CallInOrderPreImpl(this);
        // Resets the page in case the shared instance kept a higher value from an earlier view.
        currentPage = 1;
        callInOrder.getCallinRecord(SPUtils.getString(mActivity,"login_success_token",""),""+currentPage);
    }

    @Override
    public void getContent(String result) {

    }

    @Override
    public void agreeCallInResult(String result) {

    }

    @Override
    public void ensureGetGoodResult(String result) {

    }

    @Override
    public void getCallinRecord(String result) {
        LogUtil.i("--------record"+result);
        CallinRecordEntity recordEntity = GsonUtil.getInstance().fromJson(result, CallinRecordEntity.class);

        // Appends rather than replaces, which is why onRefresh must clear the list before it asks
        // for page 1 again.
        datasEntities.addAll(recordEntity.getBody().getDatas());
        orderAdapter.notifyDataSetChanged();
        // Integer.valueOf throws NumberFormatException if maxpage is not a whole number.
        maxPage = Integer.valueOf(recordEntity.getBody().getMaxpage());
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
        // isLoading is cleared only inside this check, so it stays set while the swipe layout is
        // unbound.
        if (callInSwp != null){
            callInSwp.setRefreshing(false);
            isLoading = false;
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Clearing and redrawing at once removes the old rows while page 1 loads; maxPage keeps
        // its old value until the reply.
        datasEntities.clear();
        orderAdapter.notifyDataSetChanged();
        callInOrder.getCallinRecord(SPUtils.getString(mActivity,"login_success_token",""),""+currentPage);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so replies that land later are skipped by the null checks in the
        // progress methods.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host activity is gone; the next getInstance builds a new fragment instead of keeping
        // this one, and the old activity with it, reachable.
        callInOrderFragment = null;
    }
}

/*
 * Shows a paged, pull-to-refresh list of on-sale goods through a presenter. initData asks for page
 * 1 with the stored login token; getContent appends each page's rows, records the maximum page and
 * sets a header with remaining stock and total cost; hidProgressDialog ends the refresh spinner
 * and the loading flag. Scrolling down to the last row calls onLoadMore, which asks for the next
 * page until currentpage reaches maxPage, and a pull refresh clears the rows and starts again at
 * page 1. One instance is kept in a static field until onDestroy clears it.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.OnSailEntity;
import com.briterel.hahagou.presenter.IGoodOnSailPresenter;
import com.briterel.hahagou.presenter.impl.GoodOnsailPresenterImpl;
import com.briterel.hahagou.ui.adapter.OnSailAdapter;
import com.briterel.hahagou.ui.iview.IGoodOnSail;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.RecycleViewDivider;
import com.briterel.hahagou.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class OnSailFragment extends BaseFragment implements IGoodOnSail, SwipeRefreshLayout.OnRefreshListener {

    private static OnSailFragment sailFragment;
    @Bind(R.id.waitgood_swrl)
    SwipeRefreshLayout waitgoodSwrl;
    @Bind(R.id.waitgood_rv)
    RecyclerView waitgoodRv;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    //上拉加载时现在是第几页的数据
    private int currentpage = 1;
    private OnSailAdapter waitGoodAdapter;
    private LinearLayoutManager llManage;
    private IGoodOnSailPresenter onSailPresenter;
    private List<OnSailEntity.BodyEntity.DatasEntity> datasEntities;
    /**
     * Scroll snapshot taken in onScrolled: rows in the adapter, rows on screen, and position of
     * the first shown row.
     */
    private int totalItem;
    private int visibleItem;
    private int pastVisivleItem;
    /**
     * 最大页数
     */
    private int maxPage;
    /**
     * Set while a next page is requested so further scrolls do not ask again; cleared in
     * hidProgressDialog.
     */
    private boolean isLoadding = false;

    /**
     * Creates one shared instance under the class lock, kept until onDestroy, so maxPage carries
     * over between uses; initData starts again at page 1.
     */
    public static OnSailFragment getInstance() {
        if (sailFragment == null) {
            synchronized (OnSailFragment.class) {
                if (sailFragment == null) {
                    sailFragment = new OnSailFragment();
                }
            }
        }
        return sailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onsail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * initData sends the page-1 request, then initView creates the adapter and list that
     * getContent fills.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
    }

    /**
     * Builds a fresh presenter, adapter and empty list and asks again for page 1.
     */
    public void initDataAndView() {
        initData();
        initView();
    }

    private void initView() {
        waitgoodSwrl.setOnRefreshListener(this);
        llManage = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        waitgoodRv.setLayoutManager(llManage);
        datasEntities = new ArrayList<>();
        waitGoodAdapter = new OnSailAdapter(mActivity, datasEntities);
        waitgoodRv.setAdapter(waitGoodAdapter);
        waitgoodRv.addItemDecoration(new RecycleViewDivider(
                mActivity, LinearLayoutManager.VERTICAL));

        waitgoodRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger loading.
                if (dy > 0) {
                    totalItem = llManage.getItemCount();
                    visibleItem = llManage.getChildCount();
                    pastVisivleItem = llManage.findFirstVisibleItemPosition();
                    if (isLoadding) {

                    } else {
                        // Example: 20 rows, 7 on screen, first shown at 13 gives 20 >= 20, so the
                        // next page is asked for.
                        if ((visibleItem + pastVisivleItem) >= totalItem) {
                            onLoadMore();
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        onSailPresenter = new GoodOnsailPresenterImpl(this);
        currentpage = 1;
        // The page number goes to the presenter as a string, after the token and "1".
        onSailPresenter.getContent(SPUtils.getString(mActivity,"login_success_token",""),"1",""+currentpage);
    }



    @Override
    public void getContent(String result) {
        OnSailEntity onSailEntity = GsonUtil.getInstance().fromJson(result, OnSailEntity.class);
        // Rows are appended; onRefresh clears the adapter first so page 1 is not shown twice.
        waitGoodAdapter.addDatas(onSailEntity.getBody().getDatas());
        // Integer.valueOf throws NumberFormatException if maxpage is not a whole number.
        maxPage = Integer.valueOf(onSailEntity.getBody().getMaxpage());
        // The header is rebuilt from each response, so it shows the latest stock and cost.
        setHeader(waitgoodRv, onSailEntity);

    }

    @Override
    public void showProgressDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hidProgressDialog() {
        // isLoadding is cleared only while the swipe layout is still bound, so after unbinding the
        // flag stays as it was.
        if (waitgoodSwrl != null) {
            waitgoodSwrl.setRefreshing(false);
            isLoadding = false;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind nulls the bound views, which is why the progress methods check them
        // for null.
        ButterKnife.unbind(this);
    }

    /**
     * Clearing the static field makes the next getInstance build a new fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 宿主界面已销毁: 下次getInstance新建, 不再持有旧界面
        sailFragment = null;
    }

    @Override
    public void onRefresh() {
        // Restarts paging at 1 and empties the rows before asking for the first page again.
        currentpage = 1;
        waitGoodAdapter.clear();
        onSailPresenter.getContent(SPUtils.getString(mActivity,"login_success_token",""),"1",""+currentpage);
    }

    private void onLoadMore() {
        // maxPage is 0 until the first response arrives, so scrolling before then shows the
        // no-more-data toast; with maxPage 3, pages 2 and 3 are asked for and then the toast
        // shows.
        if (currentpage >= maxPage) {
            Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            isLoadding = true;
            currentpage++;
            onSailPresenter.getContent(SPUtils.getString(mActivity,"login_success_token",""),"1",""+currentpage);
        }
    }
    //添加头布局
    private void setHeader(RecyclerView view, OnSailEntity entity) {
        // The header is inflated against the list without being attached, then handed to the
        // adapter with the stock and cost figures filled in.
        View header = LayoutInflater.from(mActivity).inflate(R.layout.header, view, false);
        TextView number = (TextView) header.findViewById(R.id.good_number);
        TextView price = (TextView) header.findViewById(R.id.good_price);
        if (entity.getBody().getDatas().size() >= 0) {
            number.setText("" + entity.getBody().getRemain_stocks());
            price.setText("" + entity.getBody().getTotal_cost());
            waitGoodAdapter.setHeaderView(header);
        }
    }


}

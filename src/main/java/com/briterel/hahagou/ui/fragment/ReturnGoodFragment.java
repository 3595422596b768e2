/*
 * Shows a paged list of returned goods for the logged-in user, fed by a presenter that calls back
 * into this fragment. onActivityCreated first creates the presenter and requests page 1 with the
 * stored login token, then builds the adapter, list and listeners. Each response is parsed in
 * getContent, its items are appended and the server's page count is kept. Scrolling to the bottom
 * requests the next page, and a pull-down clears the list and starts again from page 1. The
 * isLoading flag keeps a second page request from being sent while one is outstanding.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodManReturnEntity;
import com.briterel.hahagou.presenter.IGoodReturnPresenter;
import com.briterel.hahagou.presenter.impl.GoodReturnPreImpl;
import com.briterel.hahagou.ui.adapter.GoodManReturnAdapter;
import com.briterel.hahagou.ui.iview.IGoodReturn;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.RecycleViewDivider;
import com.briterel.hahagou.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货列表
 */
public class ReturnGoodFragment extends BaseFragment implements IGoodReturn {

    @Bind(R.id.waitgood_rv)
    RecyclerView waitgoodRv;
    @Bind(R.id.waitgood_swrl)
    SwipeRefreshLayout waitgoodSwrl;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.kongicon)
    ImageView kongIcon;
    private IGoodReturnPresenter returnPresenter;
    private List<GoodManReturnEntity.BodyEntity.DatasEntity> datasEntities;
    private GoodManReturnAdapter returnAdapter;
    /**
     * One shared instance kept in a static field, so every getInstance call returns the same
     * fragment object.
     */
    private static ReturnGoodFragment returnGoodFragment;
    /**
     * 1-based number of the last requested page, sent to the presenter as a string.
     */
    private int currentPage = 1;
    private LinearLayoutManager manager;
    private int pastItem;
    private int visiableItem;
    private int totalItem;
    /**
     * Set when a scroll triggers a load and cleared when a response reaches getContent.
     */
    private boolean isLoading = false;
    /**
     * Zero until the first response arrives, so a load-more before then only shows the no-more
     * toast (1 >= 0).
     */
    private int maxPage;

    /**
     * Double-checked lazy creation: the outer test skips the lock once the instance exists, and
     * the inner test stops two threads from both creating one.
     */
    public static ReturnGoodFragment getInstance() {
        if (returnGoodFragment == null) {
            synchronized (ReturnGoodFragment.class) {
                if (returnGoodFragment == null) {
                    returnGoodFragment = new ReturnGoodFragment();
                }
            }
        }
        return returnGoodFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_returngood, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before initView, so the first request is sent before the adapter that
        // getContent appends to has been created.
        initData();
        initView();
    }

    private void initView() {
        manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        datasEntities = new ArrayList<>();
        returnAdapter = new GoodManReturnAdapter(mActivity, datasEntities);
        waitgoodRv.setLayoutManager(manager);
        waitgoodRv.setAdapter(returnAdapter);
        // The divider gets 30 and a color with alpha 00, which is fully transparent.
        waitgoodRv.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL, 30, Color.parseColor("#00ffffff")));
        waitgoodRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                           @Override
                                           public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                               super.onScrolled(recyclerView, dx, dy);

                                               // Only downward scrolls can trigger loading.
                                               // Example: first visible position 12, 8 children on
                                               // screen and 20 items give 12 + 8 >= 20, so the next
                                               // page is requested.
                                               if (dy > 0) {
                                                   pastItem = manager.findFirstVisibleItemPosition();
                                                   visiableItem = manager.getChildCount();
                                                   totalItem = manager.getItemCount();

                                                   if (!isLoading && (pastItem + visiableItem >= totalItem)) {

                                                       isLoading = true;
                                                       loadingMore();
                                                   }
                                               }
                                           }
                                       }
        );
        //刷新
        waitgoodSwrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the rows and resetting to page 1 first makes the refreshed response
                // replace the old rows instead of following them.
                returnAdapter.clear();
                currentPage = 1;
                //刷新内容
                returnPresenter.getContent(SPUtils.getString(mActivity, "login_success_token", ""), currentPage + "");
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadingMore() {
        // At the last page isLoading stays true, so further scrolls do nothing until some
        // response, such as a refresh's, clears it.
        if (currentPage >= maxPage) {
            Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            currentPage++;
            returnPresenter.getContent(SPUtils.getString(mActivity, "login_success_token", ""), currentPage + "");
        }
    }

    private void initData() {
        returnPresenter = new GoodReturnPreImpl(this);
        currentPage = 1;
        returnPresenter.getContent(SPUtils.getString(mActivity, "login_success_token", ""), currentPage + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showProgressDialog() {
        // The null checks cover presenter callbacks that arrive after onDestroyView has unbound
        // the views.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidProgressDialog() {
        if (progressBar != null)
            progressBar.setVisibility(View.INVISIBLE);
        // Also stops the pull-down spinner, which ends a refresh.
        if (waitgoodSwrl != null)
            waitgoodSwrl.setRefreshing(false);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void getContent(String result) {
        LogUtil.i("zzzzz退货列表" + result);
        // Clearing the flag here lets the next bottom-reached scroll request another page.
        isLoading = false;
        GoodManReturnEntity returnEntity = GsonUtil.getInstance().fromJson(result, GoodManReturnEntity.class);
        // maxpage arrives as a string; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        maxPage = Integer.valueOf(returnEntity.getBody().getMaxpage());
        // Results are appended to the adapter.
        returnAdapter.addDatas(returnEntity.getBody().getDatas());
        // The empty-state icon shows only when the adapter reports zero items after the append,
        // for example a first page with no data.
        if (kongIcon != null)
            kongIcon.setVisibility(returnAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

}

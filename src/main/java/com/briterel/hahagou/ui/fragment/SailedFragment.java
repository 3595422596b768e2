/*
 * Shows a paged list of sold goods under a header holding a goods count, loaded through a
 * presenter that reports back through the IGoodSailed callbacks. Every request sends the stored
 * login token, the constant "2" and the page number. getContent appends the parsed items, keeps
 * the page count and installs a newly inflated header. Scrolling to the bottom asks for the next
 * page, and a pull-down clears the adapter and restarts at page 1. The isLoadding flag, set when a
 * scroll starts a load and cleared in hidProgressDialog, stops page requests from overlapping.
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
import com.briterel.hahagou.bean.SailedEntity;
import com.briterel.hahagou.presenter.IGoodSailedPresenter;
import com.briterel.hahagou.presenter.IGoodWaitPresenter;
import com.briterel.hahagou.presenter.impl.GoodSailedPresenterImpl;
import com.briterel.hahagou.ui.adapter.SailedAdapter;
import com.briterel.hahagou.ui.iview.IGoodSailed;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.RecycleViewDivider;
import com.briterel.hahagou.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖货列表
 */
public class SailedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IGoodSailed {
    @Bind(R.id.waitgood_rv)
    RecyclerView waitgoodRv;
    @Bind(R.id.waitgood_swrl)
    SwipeRefreshLayout waitgoodSwrl;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    private IGoodWaitPresenter waitPresenter;
    private SailedAdapter waitGoodAdapter;
    private IGoodSailedPresenter sailedPresenter;
    private int currentpage = 1;
    private LinearLayoutManager llManage;
    private int totalItem;
    /**
     * Cleared only in hidProgressDialog, and only while waitgoodSwrl is still bound.
     */
    private boolean isLoadding = false;
    /**
     * Zero until the first response, so a load-more before then only shows the no-more toast.
     */
    private int maxPage;
    private int visibleItem;
    private int pastVisivleItem;
    private static SailedFragment sailedFragment;
    private List<SailedEntity.BodyEntity.DatasEntity> datasEntities;
    /**
     * Lazily creates one shared instance; the lock is held on OnSailFragment.class while the
     * instance is created.
     */
    public static SailedFragment getInstance() {
        if (sailedFragment == null) {
            synchronized (OnSailFragment.class) {
                if (sailedFragment == null) {
                    sailedFragment = new SailedFragment();
                }
            }
        }
        return sailedFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_sailed, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested before initView builds the adapter that getContent appends
        // to.
        initData();
        initView();

    }

    private void initData() {
        sailedPresenter = new GoodSailedPresenterImpl(this);
        currentpage = 1;
        sailedPresenter.getContent(SPUtils.getString(mActivity, "login_success_token", ""), "2", currentpage + "");
    }

    private void initView() {
        // The fragment is its own refresh listener, so a pull-down calls onRefresh below.
        waitgoodSwrl.setOnRefreshListener(this);//下拉刷新
        //recycleview 设置显示规格
        llManage = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        waitgoodRv.setLayoutManager(llManage);
        datasEntities = new ArrayList<SailedEntity.BodyEntity.DatasEntity>();
        waitGoodAdapter = new SailedAdapter(mActivity, datasEntities);
        waitgoodRv.setAdapter(waitGoodAdapter);
        //分割线
        waitgoodRv.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL));
        waitgoodRv.addOnScrollListener(new RecyclerView.OnScrollListener() {//滑动监听
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page on a downward scroll once the last item is in view; for
                // example, 15 items with first visible position 10 and 5 on screen gives 5 + 10 >=
                // 15.
                if (dy > 0) {
                    totalItem = llManage.getItemCount();
                    visibleItem = llManage.getChildCount();
                    pastVisivleItem = llManage.findFirstVisibleItemPosition();
                    if (!isLoadding && (visibleItem + pastVisivleItem >= totalItem)) {
                        isLoadding = true;
                        onLoadMore();
                    }
                }

            }
        });
    }
    /**
     * 加载更多
     */
    private void onLoadMore() {
        // At the last page the toast shows and isLoadding stays set until hidProgressDialog next
        // runs.
        if (currentpage >= maxPage) {
            Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
            return;
        }
        currentpage++;
        sailedPresenter.getContent(SPUtils.getString(mActivity, "login_success_token", ""), "2", currentpage + "");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {//下拉刷新
        // Resetting the page and clearing rows before the request makes the page-1 response start
        // a fresh list.
        currentpage = 1;
        waitGoodAdapter.clear();

        sailedPresenter.getContent(SPUtils.getString(mActivity, "login_success_token", ""), "2", currentpage + "");
    }

    @Override
    public void getContent(String result) {
        SailedEntity sailedEntity = GsonUtil.getInstance().fromJson(result, SailedEntity.class);
        // New items are appended.
        waitGoodAdapter.addDatas(sailedEntity.getBody().getDatas());
        // maxpage arrives as a string; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        maxPage = Integer.valueOf(sailedEntity.getBody().getMaxpage());
        // Runs on every response, including later pages, so a new header with the latest goods
        // count is handed to the adapter each time.
        initHeader(waitgoodRv,sailedEntity);//加载头布局
    }

    /**
     * 加载头布局
     */

    private void initHeader(RecyclerView waitgoodRv, SailedEntity sailedEntity) {
        // Inflated against the list with attachToRoot false, so it is not added to the
        // RecyclerView here; the adapter receives it through setHeaderView.
        View header = LayoutInflater.from(mActivity).inflate(R.layout.header_sailedgood, waitgoodRv, false);
        TextView headerSailedNumber = (TextView) header.findViewById(R.id.header_sailedgood_number);
        headerSailedNumber.setText(sailedEntity.getBody().getGoods_number());
        waitGoodAdapter.setHeaderView(header);
    }

    @Override
    public void showProgressDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidProgressDialog() {
        // Ends the pull-down spinner and re-enables scroll loading; once the view is unbound, the
        // flag stays set.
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
        // Any failure shows a generic load-failed toast; no paging or loading state is reset here.
        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
    }
}

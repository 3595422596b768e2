/*
 * Shows GoodMagExchangeEntity rows page by page, with a header that counts the goods transferred
 * in. onActivityCreated creates the presenter and requests page 1, then sets up the list.
 * getContent receives each JSON reply, advances currentPage, toggles the empty image and header,
 * and appends the rows. Scrolling to the end requests currentPage, and pull to refresh clears the
 * adapter and restarts at page 1. Every request sends the stored login token, the page number as a
 * string and the fixed argument "2".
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodMagExchangeEntity;
import com.briterel.hahagou.presenter.IGoodMagExchangePresenter;
import com.briterel.hahagou.presenter.impl.GoodMagExchangePreImpl;
import com.briterel.hahagou.ui.adapter.GoodMagExchangeAdapter;
import com.briterel.hahagou.ui.iview.IGoodCallOut;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.RecycleViewDivider;
import com.briterel.hahagou.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CallInFragment extends BaseFragment implements IGoodCallOut, SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.call_in_rv)
    RecyclerView callInRv;
    @Bind(R.id.callin_swp)
    SwipeRefreshLayout callinSwp;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.empty)
    ImageView empty;
    /**
     * Every getInstance call gets this one shared fragment, together with its paging state.
     */
    private static CallInFragment callInFragment;
    private IGoodMagExchangePresenter exchangePresenter;
    /**
     * Next page to request. It starts at 1 and goes up by one per reply, so it is 2 after the
     * first reply.
     */
    private int currentPage = 1;
    private GoodMagExchangeAdapter exchangeAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * pastItem, totalItem and visiableItem are sampled on each downward scroll to decide whether
     * the end of the list is on screen.
     */
    private int pastItem;
    private int totalItem;
    private int visiableItem;
    /**
     * Last page number from the server. It is 0 until the first reply is parsed.
     */
    private int maxPage;
    private boolean isLoading = false;
    /**
     * Backing list handed to the adapter; rows are added through the adapter's addDatas.
     */
    private List<GoodMagExchangeEntity.BodyEntity.DatasEntity> datasEntities;

    public static CallInFragment getInstance() {
        if (callInFragment == null) {
            synchronized (CallInFragment.class) {
                if (callInFragment == null) {
                    callInFragment = new CallInFragment();
                }
            }
        }
        return callInFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_callin, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData starts the page 1 request before initView creates exchangeAdapter, which
        // getContent uses when it handles the reply.
        initData();
        initView();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        callInRv.setLayoutManager(layoutManager);
        callInRv.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL));

        // Load the next page once the list is scrolled to its end
        callInRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) are checked, so scrolling up never starts a
                // load.
                if (dy > 0) {
                    pastItem = layoutManager.findFirstVisibleItemPosition();
                    visiableItem = layoutManager.getChildCount();
                    totalItem = layoutManager.getItemCount();

                    // Example: first visible 15, 5 on screen, 20 items gives 15 + 5 >= 20, so the
                    // next page is requested. isLoading blocks repeat requests until
                    // hidProgressDialog clears it after a reply or a failure.
                    if (!isLoading && ((pastItem + visiableItem) >= totalItem)) {
                        isLoading = true;
                        loadMore();
                    }
                }
            }
        });
        datasEntities = new ArrayList<>();
        exchangeAdapter = new GoodMagExchangeAdapter(mActivity, datasEntities );
        callInRv.setAdapter(exchangeAdapter);
        callinSwp.setOnRefreshListener(this);
    }

    private void loadMore() {
        // currentPage already points past the last loaded page. With maxPage 3 and pages 1 to 3
        // loaded, currentPage is 4 and only the toast is shown.
        if (currentPage > maxPage) {
            Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            // The token is read from preferences under login_success_token for each request.
            exchangePresenter.getContent(SPUtils.getString(mActivity,"login_success_token",""), currentPage + "", "2");
        }
    }

    private void initData() {
        exchangePresenter = new GoodMagExchangePreImpl(this);
        currentPage = 1;
        exchangePresenter.getContent(SPUtils.getString(mActivity,"login_success_token",""), currentPage + "", "2");
    }

    @Override
    public void getContent(String result) {
        // Counted on arrival: after the reply to page 1, currentPage is 2, which is the page
        // loadMore asks for next.
        currentPage++;
        isLoading = false;
        GoodMagExchangeEntity exchangeEntity = GsonUtil.getInstance().fromJson(result, GoodMagExchangeEntity.class);
        // The body and its data list are dereferenced without checks; an empty page shows the
        // empty image, while the views are still bound (a reply can arrive after onDestroyView).
        if (empty != null) {
            if (exchangeEntity.getBody().getDatas().size()==0){
                empty.setVisibility(View.VISIBLE);
            }else {
                empty.setVisibility(View.GONE);
                // The header is rebuilt from this reply's exchange count and set on the adapter
                // for each non-empty page.
                setHeader(callInRv,exchangeEntity);
            }
        }
        // Rows are appended even when the page is empty.
        exchangeAdapter.addDatas(exchangeEntity.getBody().getDatas());
        // Taken from the latest reply. Integer.valueOf throws NumberFormatException if the value
        // is not a plain integer.
        maxPage = Integer.valueOf(exchangeEntity.getBody().getMaxpage());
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
        if (callinSwp != null) {
            callinSwp.setRefreshing(false);
        }
        isLoading = false;
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onRefresh() {
        // Reset before clearing, so the reply to page 1 puts currentPage back to 2.
        currentPage = 1;
        exchangeAdapter.clear();
        exchangePresenter.getContent(SPUtils.getString(mActivity,"login_success_token",""), currentPage + "", "2");
    }
    private void setHeader(RecyclerView view, GoodMagExchangeEntity exchangeEntity) {
        // Inflated against the list so it gets the right layout parameters, but not attached
        // (false), because the adapter places it.
        View header = LayoutInflater.from(mActivity).inflate(R.layout.maggood_exchange_header,view,false);
        TextView tv_left = (TextView) header.findViewById(R.id.header_sailedgood_left);
        tv_left.setText("调入商品");
        TextView tv_number = (TextView) header.findViewById(R.id.header_sailedgood_number);
        tv_number.setText(exchangeEntity.getBody().getExchange_count());
        exchangeAdapter.setHeaderView(header);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why getContent, showProgressDialog and
        // hidProgressDialog check them before use.
        ButterKnife.unbind(this);
    }
}

/*
 * Shows a paged, pull-to-refresh list of goods exchange entries. Each request carries the stored
 * login token, a page number and a fixed "1". initData creates the presenter and asks for page 1,
 * then initView wires the list, its divider, the scroll listener and the adapter. Each reply in
 * getContent moves currentPage on, shows either the empty image or the header, appends rows and
 * stores maxPage. hidProgressDialog stops both spinners and unlocks paging, and a pull clears the
 * adapter and restarts from page 1.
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

public class CallOutFragment extends BaseFragment implements IGoodCallOut, SwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.call_in_rv)
    RecyclerView callInRv;
    @Bind(R.id.callin_swp)
    SwipeRefreshLayout callinSwp;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Page to request next. getContent advances it after each reply; initData and onRefresh reset it.
     */
    private int currentPage = 1;
    /**
     * Created in initData with this fragment passed in; all three requests go through it.
     */
    private IGoodMagExchangePresenter exchangePresenter;
    private int pastItem;
    private int totalItem;
    /**
     * Keeps the scroll listener from starting a second load. Both getContent and hidProgressDialog
     * clear it.
     */
    private boolean isLoading = false;
    /**
     * Last page count from a reply; 0 before any reply.
     */
    private int maxPage;
    private int visiableItem;
    private GoodMagExchangeAdapter exchangeAdapter;
    private List<GoodMagExchangeEntity.BodyEntity.DatasEntity> datasEntities;
    /**
     * Shared instance returned by getInstance. This class never clears it, so currentPage and
     * maxPage carry over between views made from it.
     */
    private static CallOutFragment callOutFragment;
    @Bind(R.id.empty)
    ImageView empty;
    private LinearLayoutManager layoutManager;

    /**
     * Double-checked creation of the shared instance; later calls return that same object.
     */
    public static CallOutFragment getInstance(){
        if (callOutFragment == null){
            synchronized (CallOutFragment.class){
                if (callOutFragment == null){
                    callOutFragment = new CallOutFragment();
                }
            }
        }
        return callOutFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the framework adds the view to the container itself.
        View view = inflater.inflate(R.layout.fragment_callout, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData fires the page-1 request before initView creates exchangeAdapter, which
        // getContent writes to, so the reply must come after this method returns.
        initData();
        initView();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false);
        callInRv.setLayoutManager(layoutManager);
        callInRv.addItemDecoration(new RecycleViewDivider(mActivity,LinearLayoutManager.VERTICAL));
        callInRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    pastItem = layoutManager.findFirstVisibleItemPosition();
                    visiableItem = layoutManager.getChildCount();
                    totalItem = layoutManager.getItemCount();
                    if (!isLoading) {
                        // Example: first visible 10, 6 shown and 16 items in all gives 10 + 6 >=
                        // 16, so loadMore runs.
                        if (pastItem + visiableItem >= totalItem) {
                            // Cleared in hidProgressDialog, after a reply or a failure alike.
                            isLoading = true;
                            loadMore();
                        }
                    }
                }
            }
        });
        datasEntities = new ArrayList<>();
        exchangeAdapter = new GoodMagExchangeAdapter(mActivity,datasEntities);
        callInRv.setAdapter(exchangeAdapter);
        callinSwp.setOnRefreshListener(this);
    }

    private void loadMore() {
        // Requests currentPage only while it is not past maxPage. maxPage is 0 until the first reply.
        if (currentPage > maxPage){
            Toast.makeText(mActivity,"暂无更多数据",Toast.LENGTH_SHORT).show();
        }else {
            // Sends currentPage itself, not currentPage + 1, because getContent already advanced
            // it. Example: after the page-1 reply it is 2, and with maxPage 3 page 2 is requested;
            // after the page-3 reply it is 4 and the toast shows.
            exchangePresenter.getContent(SPUtils.getString(mActivity,"login_success_token",""),""+currentPage,"1");
        }

    }

    private void initData() {
        exchangePresenter = new GoodMagExchangePreImpl(this);
        // Resets the page, which the shared instance may have carried over from an earlier view.
        currentPage = 1;
        exchangePresenter.getContent(SPUtils.getString(mActivity,"login_success_token",""),""+currentPage,"1");
    }



    @Override
    public void getContent(String result) {
        // Advances on every reply, including the page-1 reply that follows onRefresh, so the next
        // scroll load asks for the page after the one just shown.
        currentPage++;
        isLoading = false;
        GoodMagExchangeEntity exchangeEntity = GsonUtil.getInstance().fromJson(result, GoodMagExchangeEntity.class);
        // The header is only set when this reply has rows. An empty reply shows the empty image
        // instead. Both wait for bound views, as a reply can arrive after onDestroyView.
        if (empty != null) {
            if (exchangeEntity.getBody().getDatas().size() == 0){
                empty.setVisibility(View.VISIBLE);
            }else {
                empty.setVisibility(View.GONE);
                // Runs for every non-empty page, so the header is rebuilt from the latest reply's
                // exchange_count.
                setHeader(callInRv,exchangeEntity);
            }
        }
        // Appends through the adapter rather than to datasEntities directly.
        exchangeAdapter.addDatas(exchangeEntity.getBody().getDatas());
        // Integer.valueOf throws NumberFormatException if maxpage is not a whole number.
        maxPage = Integer.valueOf(exchangeEntity.getBody().getMaxpage());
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
        if (callinSwp != null){
            callinSwp.setRefreshing(false);
        }
        // Cleared outside the null checks, so paging unlocks even after the views are unbound.
        isLoading = false;
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Empties the adapter before page 1 comes back; maxPage keeps its old value until then.
        exchangeAdapter.clear();
        exchangePresenter.getContent(SPUtils.getString(mActivity,"login_success_token",""),""+currentPage,"1");
    }

    private void setHeader(RecyclerView rv, GoodMagExchangeEntity exchangeEntity) {
        // Inflated against rv for its layout params but not attached; setHeaderView hands the view
        // to the adapter.
        View header = LayoutInflater.from(mActivity).inflate(R.layout.maggood_exchange_header, rv, false);
        TextView number = (TextView) header.findViewById(R.id.header_sailedgood_number);
        number.setText(exchangeEntity.getBody().getExchange_count());

        exchangeAdapter.setHeaderView(header);
    }
}

/*
 * Shows a paged list whose items can be confirmed as received or have their shipping looked up,
 * with the network work done by a presenter that answers through the IGoodWait callbacks. initData
 * asks for page 1. Each getContent response is parsed from JSON, appended to the adapter, advances
 * currentpage and records maxPage. Scrolling down to the last row calls onLoadMore for the next
 * page; isLoadding guards this and hidProgressDialog clears it. Pull-to-refresh resets to page 1
 * and empties the adapter, and every request sends the token stored under "login_success_token".
 */
package com.briterel.hahagou.ui.fragment;

import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodManageWaitEntity;
import com.briterel.hahagou.bean.StandardEntity;
import com.briterel.hahagou.bean.WaitGoodShipInfoEntity;
import com.briterel.hahagou.presenter.IGoodWaitPresenter;
import com.briterel.hahagou.presenter.impl.GoodWaitPresenterImpl;
import com.briterel.hahagou.ui.activity.GoodManageActivity;
import com.briterel.hahagou.ui.activity.H5Activity;
import com.briterel.hahagou.ui.adapter.WaitGoodAdapter;
import com.briterel.hahagou.ui.iview.IGoodWait;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.RecycleViewDivider;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.widget.ReceiptGoodSuccessPop;

import java.util.ArrayList;
import java.util.List;

public class WaitGoodFragment extends BaseFragment implements IGoodWait,SwipeRefreshLayout.OnRefreshListener,WaitGoodAdapter.WaitGoodCallback{
    /**
     * The single object that getInstance returns. It lives in a static field, so every call gives
     * back this same fragment.
     */
    private static WaitGoodFragment mFragment;
    @Bind(R.id.waitgood_rv)
    RecyclerView waitgoodRv;
    @Bind(R.id.waitgood_swrl)
    SwipeRefreshLayout waitgoodSwrl;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.wuicon)
    ImageView wuicon;

    /**
     * Created in initData. Each request goes through it, and the answers come back through
     * getContent, getShipInfo, receipt and the progress callbacks.
     */
    private IGoodWaitPresenter waitPresenter;
    /**
     * Holds the next page to request and starts at 1. getContent advances it after each response,
     * and initData and onRefresh reset it to 1.
     */
    private int currentpage = 1;
    private WaitGoodAdapter waitGoodAdapter;
    /**
     * The list given to the adapter when initView creates it. Later pages are added through
     * addDatas.
     */
    private List<GoodManageWaitEntity.BodyEntity.DatasEntity> datasEntities;
    /**
     * The page count from the most recent response. onLoadMore stops asking for pages once
     * currentpage is greater than this.
     */
    private int maxPage;
    /**
     * Set by the scroll listener just before onLoadMore and cleared by hidProgressDialog, so
     * repeated onScrolled calls at the bottom start only one load.
     */
    private boolean isLoadding = false;
    private int visibleItem;// 可见item的数量
    /**
     * Adapter position of the first row that is visible.
     */
    private int pastVisivleItem;
    private int totalItem;// 总共item的数量
    private LinearLayoutManager llManage;

    /**
     * Creates the instance only on the first call. The check is repeated inside the class lock so
     * that a thread that waited for the lock does not build a second instance.
     */
    public static WaitGoodFragment getInstance(){
        if (mFragment == null) {
            synchronized (WaitGoodFragment.class){
                if (mFragment == null) {
                    mFragment = new WaitGoodFragment();
                }
            }
        }
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waitgood,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData sends the first request before initView creates the adapter that getContent
        // fills, so the first response has to be delivered after this method returns.
        initData();
        initView();
    }

    private void initView() {
        waitgoodSwrl.setOnRefreshListener(this);
        llManage = new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false);
        waitgoodRv.setLayoutManager(llManage);
        datasEntities = new ArrayList<>();
        waitGoodAdapter = new WaitGoodAdapter(mActivity,datasEntities);
        waitGoodAdapter.setOnClickListener(this);
        waitgoodRv.setAdapter(waitGoodAdapter);
        waitgoodRv.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL,40, Color.parseColor("#aeaeae")));
        waitgoodRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) are checked, so scrolling up never loads more.
                if (dy > 0){
                    totalItem = llManage.getItemCount();// 总数量
                    visibleItem = llManage.getChildCount();// 可见数量
                    pastVisivleItem = llManage.findFirstVisibleItemPosition();
                    if (!isLoadding) {
                        // Example: 5 rows visible, the first at position 15, 20 items in total; 5
                        // + 15 = 20 >= 20, so the next page is requested.
                        if ((visibleItem + pastVisivleItem) >= totalItem) {// 滑到底部时加载更多
                            isLoadding = true;
                            onLoadMore();
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        waitPresenter = new GoodWaitPresenterImpl(this);
        currentpage = 1;
        // The token saved at login is sent, or "" if none is stored. The page number is sent as a
        // string.
        waitPresenter.getContent(SPUtils.getString(mActivity,"login_success_token",""),""+currentpage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showProgressDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidProgressDialog() {
        if (waitgoodSwrl != null) {
            waitgoodSwrl.setRefreshing(false);
            // isLoadding is cleared only while the refresh layout is still bound.
            isLoadding = false;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showError(String error) {
        // The error text passed in is not shown; the user sees one fixed message for every
        // failure.
        Toast.makeText(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getContent(String result) {
        LogUtil.i("--------aaaaa" + result);
        // This counts every response, refreshes included. After page 1 arrives, currentpage is 2,
        // which is the page the next onLoadMore asks for.
        currentpage++;
        GoodManageWaitEntity wait_entity = GsonUtil.getInstance().fromJson(result,GoodManageWaitEntity.class);
        // Taken again from each response, so the latest page decides where loading stops.
        maxPage = Integer.valueOf(wait_entity.getBody().getMaxpage());
        // Items are appended to the list; onRefresh clears it first.
        waitGoodAdapter.addDatas(wait_entity.getBody().getDatas());
        // The empty icon follows the latest page only, so an empty later page shows it even when
        // earlier items are listed. After unbind the icon is null and is left alone.
        if (wuicon != null) {
            if (wait_entity.getBody().getDatas().size() == 0){
                wuicon.setVisibility(View.VISIBLE);
            }else if (wait_entity.getBody().getDatas().size() >= 0){
                wuicon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getShipInfo(String result) {
        WaitGoodShipInfoEntity goodShipInfoEntity = GsonUtil.getInstance().fromJson(result,WaitGoodShipInfoEntity.class);
        // Opens the shipping page in H5Activity by passing the response's post_url under the "url"
        // extra.
        startActivity(new Intent(mActivity, H5Activity.class).putExtra("url",goodShipInfoEntity.getBody().getPost_url()));
    }

    @Override
    public void receipt(String result) {
        StandardEntity entity = GsonUtil.getInstance().fromJson(result,StandardEntity.class);
        // Nothing happens unless the status matches Constant.RESULT_SUCCESS; other results are
        // parsed and then dropped.
        if (entity.getStatus() == Constant.RESULT_SUCCESS){
            onRefresh();
            // Confirming receipt also changes OnSailFragment's list, so its shared instance is
            // reloaded as well.
            OnSailFragment.getInstance().onRefresh();
            ReceiptGoodSuccessPop.tipShow(mActivity, new ReceiptGoodSuccessPop.ReceiptSuccessCallback() {
                @Override
                public void dealResult() {
                    // This cast needs the host activity to be a GoodManageActivity; any other host
                    // throws ClassCastException when the popup calls back.
                    GoodManageActivity goodManageActivity = (GoodManageActivity) mActivity;
                    goodManageActivity.switContent(1);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        currentpage = 1;
        // The adapter is cleared before page 1 is requested, because getContent only appends and
        // would otherwise add page 1 after the old rows.
        waitGoodAdapter.clear();
        waitPresenter.getContent(SPUtils.getString(mActivity, "login_success_token", ""), "" + currentpage);
    }

    private void onLoadMore() {
        // Example: maxPage 1, and after page 1 currentpage is 2; 2 > 1, so a toast is shown and
        // nothing is sent. isLoadding stays set until hidProgressDialog runs again.
        if (currentpage > maxPage) {
            Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            waitPresenter.getContent(SPUtils.getString(mActivity, "login_success_token", ""), "" + currentpage);
        }
    }

    private void setHeader(RecyclerView view,GoodManageWaitEntity entity) {
        View header = LayoutInflater.from(mActivity).inflate(R.layout.header,view, false);
        TextView number = (TextView) header.findViewById(R.id.good_number);
        TextView price = (TextView) header.findViewById(R.id.good_price);
        if (entity.getBody().getDatas().size() >= 0){
            number.setText(""+entity.getBody().getDatas().get(0).getTotal_count());
            price.setText(""+entity.getBody().getDatas().get(0).getOrder_amount());
            waitGoodAdapter.setHeaderView(header);
        }
    }

    private void setFooter(RecyclerView view,final GoodManageWaitEntity entity) {
        View footer = LayoutInflater.from(mActivity).inflate(R.layout.footer,view, false);
        TextView lookShip = (TextView) footer.findViewById(R.id.look_ship);
        lookShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waitPresenter.getShipInfo(SPUtils.getString(mActivity,"login_success_token",""),""+entity.getBody().getDatas().get(0).getPick_order_id());
            }
        });
        waitGoodAdapter.setFooterView(footer);
    }

    /**
     * The adapter routes its button clicks here. Each button's tag must be the String id the
     * presenter expects, or the cast throws.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.waitgood_receipt_receipt://确认收货
                waitPresenter.receipt(SPUtils.getString(mActivity,"login_success_token",""),(String) v.getTag());
                break;
            case R.id.look_ship://看物流
                waitPresenter.getShipInfo(SPUtils.getString(mActivity,"login_success_token",""),(String) v.getTag());
                break;
            default:
                break;
        }
    }
}

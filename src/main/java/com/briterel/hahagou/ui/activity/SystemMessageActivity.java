/*
 * Paged list of system messages, fetched with NetRequest.post and shown in an XListView that
 * supports pull-to-refresh and load-more. The list sits inside a MultiStateView that switches
 * between content, empty, error and loading states. onCreate binds the views, then builds the
 * adapter in initView, then loads page 1. onRefresh reloads page 1, while onLoadMore takes the
 * adapter's next page index and checks it against maxPage, which the last successful response
 * stored. Every response, and every failed request through onFail, ends by stopping both list
 * indicators.
 */
package com.briterel.hahagou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.bean.MessageBean;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.ui.adapter.MessageAdapter;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.widget.MultiStateView;
import com.briterel.hahagou.widget.XListView;

import okhttp3.Request;

public class SystemMessageActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {
    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    /**
     * Created in initView. The response callback dereferences it, so initView must run before the
     * first initDatas.
     */
    private MessageAdapter adapter;
    @Bind(R.id.message_lv)
    XListView message_lv;
    /**
     * Stays 0 until a response with the success status arrives.
     */
    private int maxPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        initView();
        initDatas(1);
    }

    /**
     * The page number is sent as a string, the page size is fixed at "20", and the token defaults
     * to "" when none is stored.
     */
    private void initDatas(int page) {
        NetRequest.post("https://api.demoshop.example/hhg/exchange/exchangeInfo", RequestParams.getMessage(SPUtils.getString(this, "login_success_token", ""), page + "", "20"),
                new NetRequest.NetRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.i("-----------message" + result);
                        MessageBean messageBean = GsonUtil.getInstance().fromJson(result, MessageBean.class);
                        if (messageBean.getStatus() == Constant.RESULT_SUCCESS) {
                            // Integer.parseInt throws if maxpage is missing or not numeric.
                            maxPage = Integer.parseInt(messageBean.getBody().getMaxpage());
                            if (messageBean.getBody().getDatas() != null && messageBean.getBody().getDatas().size() > 0) {
                                mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                                // On a pull refresh, the old items are cleared so page 1 replaces
                                // the list. A load-more keeps them, and the new page is appended.
                                if (message_lv.ismPullRefreshing()) {
                                    adapter.clear();
                                }
                                adapter.refresh(messageBean.getBody().getDatas());
                            } else {
                                // An empty or missing data list switches the view to the empty
                                // state.
                                mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
                            }
                        } else {
                            // When items are already showing, a failure only raises a toast and
                            // keeps them. When nothing is loaded, the error page is shown instead.
                            if (adapter.getList().size() > 0) {
                                showText("加载失败了");
                            } else {
                                mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
                                mMultiStateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_reload).setOnClickListener(
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The reload button shows the loading state, then
                                                // starts again from page 1.
                                                mMultiStateView.setViewState(MultiStateView.ViewState.LOADING);
                                                initDatas(1);
                                            }
                                        });
                            }
                        }
                        // Both indicators are stopped on every path, since the caller may have
                        // been either a refresh or a load-more.
                        message_lv.stopLoadMore();
                        message_lv.stopRefresh();
                    }

                    @Override
                    public void onFail(Request request, Exception e, String msg) {
                        // 请求失败与服务器返回失败同样处理: 提示或显示错误页, 并收起刷新/加载
                        onSuccess("{\"status\":0}");
                    }
                });
    }

    private void initView() {
        titleLeft.setImageResource(R.mipmap.return_con);
        titleLeft.setOnClickListener(this);
        titleCenter.setText("系统消息");
        titleRight.setVisibility(View.GONE);
        adapter = new MessageAdapter(this, R.layout.item_pur_message);
        message_lv.setAdapter(adapter);
        message_lv.setXListViewListener(this);
        message_lv.setPullLoadEnable(true);
    }

    @Override
    public void onRefresh() {
        initDatas(1);
    }

    @Override
    public void onLoadMore() {
        // Example: with maxPage 3, a page index of 4 sends no request and only stops the load-more
        // spinner. An index of 3 still requests page 3.
        if (adapter.getPageIndex() > maxPage) {
            showText("暂无更多内容");
            message_lv.stopLoadMore();
        } else {
            initDatas(adapter.getPageIndex());
        }
    }

    @Override
    public void onClick(View v) {
        // Only titleLeft registers this listener, so every click that arrives here is the back
        // arrow.
        onBackPressed();
    }
}

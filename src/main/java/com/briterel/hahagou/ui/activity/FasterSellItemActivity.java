/*
 * Shows a paged, searchable list of goods that the user can tick, and hands the chosen items back
 * to FasterSellFragment. onCreate binds the views, wires the listeners in initView and loads page
 * 1. Every load goes through initDatas, which starts a presenter request whose JSON reply is
 * handled in getContent. getContent appends the items to the shared datas list and to a parallel
 * falgs list that the adapter reads, and it replaces both lists when the list view is marked as
 * refreshing. Refresh, reload, load-more and search each read the keyword again from the search
 * box.
 */
package com.briterel.hahagou.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.bean.FasterSellItemEntity;
import com.briterel.hahagou.presenter.impl.HomePresenterImpl;
import com.briterel.hahagou.ui.adapter.FasterSellItemAdapter;
import com.briterel.hahagou.ui.fragment.FasterSellFragment;
import com.briterel.hahagou.ui.iview.IHome;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.widget.MultiStateView;
import com.briterel.hahagou.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class FasterSellItemActivity extends BaseActivity implements IHome, View.OnClickListener {

    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_center)
    TextView titleCenter;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @Bind(R.id.xlistview_pay)
    XListView xlistview_pay;
    @Bind(R.id.tex_again_select)
    ImageView tex_again_select;
    @Bind(R.id.tex_ture)
    ImageView tex_ture;
    @Bind(R.id.img_search)
    ImageView img_search;
    @Bind(R.id.edi_goodsName)
    EditText edi_goodsName;
    private FasterSellItemAdapter adapter;
    private List<FasterSellItemEntity.BodyBean.DatasBean> datas;
    /**
     * Holds one FlagSelect per entry in datas, at the same index; getContent adds entries to both
     * lists together so their lengths match.
     */
    private List<FasterSellItemAdapter.FlagSelect> falgs;
    /**
     * The last page requested. initDatas overwrites it, and onLoadMore compares it with maxPage.
     */
    private int page = 1;
    /**
     * Set from the server's maxpage string in getContent; it stays 0 until the first successful
     * reply.
     */
    private int maxPage;
    private FasterSellItemEntity sellItemEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faster_sell_item);
        ButterKnife.bind(this);
        initView();
        // The first load asks for page 1 before anything has been typed.
        initDatas(1, "");
    }

    /**
     * Shows the loading dialog, which getContent dismisses, records the page and requests it with
     * the saved login token and a page size of 20, both sent as strings.
     */
    private void initDatas(int page, String keyword) {
        showLoadingDialog(this);
        this.page = page;
        // Page 1 marks the list as refreshing so that getContent replaces the old rows instead of
        // appending to them. It also re-enables load-more, which onLoadMore switches off at the
        // last page.
        if (page == 1) {
            xlistview_pay.setmPullRefreshing(true);
            xlistview_pay.setPullLoadEnable(true);
        }
        HomePresenterImpl homePresenter = new HomePresenterImpl(this);
        homePresenter.getContent("https://api.shop.example/hhg/goods/itemlist", RequestParams.getItemList(SPUtils.getString(this, "login_success_token", ""), page + "", "20",keyword));

    }

    private void initView() {
        titleCenter.setText("选择购买商品");
        titleCenter.setTextColor(Color.parseColor("#ffffff"));
        titleLeft.setImageResource(R.mipmap.return_con);
        titleLeft.setOnClickListener(this);
        titleRight.setVisibility(View.GONE);
        tex_again_select.setOnClickListener(this);
        tex_ture.setOnClickListener(this);
        img_search.setOnClickListener(this);

        // Tapping reload on the error page shows the loading state and fetches page 1 again with
        // the current search text.
        mMultiStateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMultiStateView.setViewState(MultiStateView.ViewState.LOADING);
                if (!TextUtils.isEmpty(edi_goodsName.getText().toString().trim())) {
                    initDatas(1, edi_goodsName.getText().toString().trim());
                } else {
                    initDatas(1, "");
                }

            }
        });
        // Tapping the empty page's prompt fetches page 1 again with the current search text.
        mMultiStateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
                if (!TextUtils.isEmpty(edi_goodsName.getText().toString().trim())) {
                    initDatas(1, edi_goodsName.getText().toString().trim());
                } else {
                    initDatas(1, "");
                }

            }
        });

        // The adapter receives these same list objects, so getContent fills them in place and only
        // needs to call notifyDataSetChanged.
        datas = new ArrayList<>();
        falgs = new ArrayList<>();

        adapter = new FasterSellItemAdapter(this, R.layout.activity_faster_sell_detail, datas, falgs);

        xlistview_pay.setAdapter(adapter);
        xlistview_pay.setPullLoadEnable(true);
        xlistview_pay.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(edi_goodsName.getText().toString().trim())) {
                    initDatas(1, edi_goodsName.getText().toString().trim());
                } else {
                    initDatas(1, "");
                }
            }

            @Override
            public void onLoadMore() {
                // Example: with maxPage 3, pulls for pages 2 and 3 load normally. Once page is 3,
                // a further pull shows the no-more message and disables load-more until the next
                // page-1 load turns it back on.
                if (page >= maxPage) {
                    showText("暂无更多内容");
                    xlistview_pay.setPullLoadEnable(false);
                } else {
                    page++;
                    if (!TextUtils.isEmpty(edi_goodsName.getText().toString().trim())) {
                        initDatas(page, edi_goodsName.getText().toString().trim());
                    } else {
                        initDatas(page, "");
                    }
                }
            }
        });

        // On Enter key-down the soft keyboard is only hidden. Returning false lets the key event
        // continue to the EditText's other handlers.
        edi_goodsName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        edi_goodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Send actions and Enter are consumed here without starting a search; searching is
                // started from img_search.
                if (actionId == EditorInfo.IME_ACTION_SEND ||

                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.tex_ture:
                // A new list is built on each tap and is filled when the adapter calls sendArr
                // with the ticked positions.
                final List<FasterSellItemEntity.BodyBean.DatasBean> datasBeanList = new ArrayList<>();
                adapter.setArrCallBack(new FasterSellItemAdapter.ArrCallBack() {
                    @Override
                    public void sendArr(List<Integer> selectPosition) {
                        if (selectPosition != null) {
                            if (selectPosition.size() != 0) {
                                for (int i = 0; i < selectPosition.size(); i++) {
                                    // Each position indexes datas, so it must refer to the list
                                    // the adapter shows; positions [0, 2], for example, pick the
                                    // first and third items.
                                    datasBeanList.add(datas.get(selectPosition.get(i)));
                                }
                                // Passes the picks to the fragment's shared instance and closes
                                // the screen. An empty selection shows a prompt instead and keeps
                                // the screen open, and a null selection does nothing.
                                FasterSellFragment.getInstance().secondCall(datasBeanList);
                                FasterSellItemActivity.this.finish();
                            } else {
                                showText("请选择商品");
                            }
                        }
                    }
                });
                break;
            case R.id.tex_again_select:
                // datas and falgs are not changed here; only the adapter is told to clear its
                // selection.
                adapter.clearSelect();
                break;
            case R.id.img_search:
                // A blank box shows a prompt instead of searching, so a search always sends a
                // non-empty keyword.
                if (!TextUtils.isEmpty(edi_goodsName.getText().toString().trim())) {
                    initDatas(1, edi_goodsName.getText().toString().trim());
                    initView();
                } else {
                    showText("请输入搜索关键字");
                }
                break;
        }
    }

    @Override
    public void checkVersionReSult(String result) {

    }

    @Override
    public void getContent(String result) {
        dismissLoadingDialog();
        LogUtil.i("zzzzz" + result);
        sellItemEntity = GsonUtil.getInstance().fromJson(result, FasterSellItemEntity.class);
        if (sellItemEntity.getStatus() == Constant.RESULT_SUCCESS) {
            // maxPage is updated on every successful reply, even one with no items. A non-numeric
            // maxpage makes parseInt throw NumberFormatException.
            maxPage = Integer.parseInt(sellItemEntity.getBody().getMaxpage());
            if (sellItemEntity.getBody().getDatas() != null && sellItemEntity.getBody().getDatas().size() > 0) {
                mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);

                // Only page-1 loads set the refreshing flag. A refresh therefore clears the rows,
                // flags and selection before appending, while a later page is added after the
                // existing rows.
                if (xlistview_pay.ismPullRefreshing()) {
                    datas.clear();
                    falgs.clear();
                    adapter.clearSelect();
                }
                // One unselected flag per new item keeps falgs aligned with datas; 20 rows on page
                // 1 plus 20 on page 2 give 40 entries in each list.
                for (int i = 0; i < sellItemEntity.getBody().getDatas().size(); i++) {
                    falgs.add(new FasterSellItemAdapter.FlagSelect(0));
                }

                datas.addAll(sellItemEntity.getBody().getDatas());
                adapter.notifyDataSetChanged();
            } else {
                mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            }
        } else {
            // A failure after items are shown keeps them and only shows a message. With nothing
            // loaded, the error page with its reload button appears.
            if (datas.size() > 0) {
                showText("加载失败");

            } else {
                mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
            }
        }
        // Both stop calls run after every reply, successful or not, so neither pull indicator
        // stays active.
        xlistview_pay.stopRefresh();
        xlistview_pay.stopLoadMore();
    }

    @Override
    public void showError(String error) {
        // 请求失败与服务器返回失败同样处理: 提示或显示错误页, 并收起刷新/加载
        getContent("{\"status\":0}");
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hidProgressDialog() {

    }

}

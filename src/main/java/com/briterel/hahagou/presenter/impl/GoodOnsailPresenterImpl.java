package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IGoodOnSailPresenter;
import com.briterel.hahagou.ui.iview.IGoodOnSail;

import okhttp3.Request;

public class GoodOnsailPresenterImpl extends BasePresenterImpl implements IGoodOnSailPresenter {
    private IGoodOnSail iGoodWait;

    public GoodOnsailPresenterImpl(IGoodOnSail iGoodWait) {
        this.iGoodWait = iGoodWait;
    }

    @Override
    public void getContent(String token, String type, String page) {
        iGoodWait.showProgressDialog();
        NetRequest.post("https://api.shop-backend.example/hhg/goods/list", RequestParams.goodManageList(token, type, page), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                iGoodWait.hidProgressDialog();
                iGoodWait.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                iGoodWait.hidProgressDialog();
            }
        });
    }
}

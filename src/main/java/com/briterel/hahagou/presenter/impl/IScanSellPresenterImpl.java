package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IScanSellPresenter;
import com.briterel.hahagou.ui.iview.IScanSell;

import java.util.Map;

import okhttp3.Request;

public class IScanSellPresenterImpl extends BasePresenterImpl implements IScanSellPresenter {

    private IScanSell iHome;

    public IScanSellPresenterImpl(IScanSell iHome) {
        this.iHome = iHome;
    }




    @Override
    public void getContent(String url, Map<String, String> params
    ) {

        NetRequest.getInstance(iHome);

        NetRequest.post(url, params, new NetRequest.NetRequestCallback() {

            @Override
            public void onSuccess(String successContent) {
                iHome.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                iHome.showError(e.getMessage());

            }
        });

    }
}

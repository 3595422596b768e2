/*
 * Fetches one page of the sold-goods list for the view given at construction: getContent shows the
 * progress dialog, posts token, type and page, and returns the raw response string to the view.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IGoodSailedPresenter;
import com.briterel.hahagou.ui.iview.IGoodSailed;

import okhttp3.Request;

public class GoodSailedPresenterImpl extends BasePresenterImpl implements IGoodSailedPresenter {
    private IGoodSailed goodSailed;

    public GoodSailedPresenterImpl(IGoodSailed goodSailed) {
        this.goodSailed = goodSailed;
    }

    @Override
    public void getContent(String token, String type, String page) {
        goodSailed.showProgressDialog();
        // This uses the same endpoint and parameter builder as the on-sale list, so only the type
        // value passed in tells the two requests apart. Unlike that presenter, a failure here also
        // forwards the error text to showError.
        NetRequest.post("https://api.shop-backend.example/hhg/goods/list", RequestParams.goodManageList(token, type, page), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                goodSailed.hidProgressDialog();
                goodSailed.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                goodSailed.hidProgressDialog();
                goodSailed.showError(error);
            }
        });
    }
}

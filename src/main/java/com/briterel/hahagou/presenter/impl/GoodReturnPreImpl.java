/*
 * Fetches one page of the returned-goods list for the view given at construction: getContent shows
 * the progress dialog, posts the token and page, and passes the raw response string to the view's
 * getContent.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IGoodReturnPresenter;
import com.briterel.hahagou.ui.iview.IGoodReturn;

import okhttp3.Request;

public class GoodReturnPreImpl implements IGoodReturnPresenter {
    private IGoodReturn goodReturn;

    public GoodReturnPreImpl(IGoodReturn goodReturn) {
        this.goodReturn = goodReturn;
    }

    @Override
    public void getContent(String token, String page) {
        goodReturn.showProgressDialog();
        // Each callback closes the dialog opened above; a failure ends there, with no error call
        // to the view.
        NetRequest.post("https://api.shop-backend.example/hhg/goods/returnList", RequestParams.returnGood(token, page), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                goodReturn.hidProgressDialog();
                goodReturn.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                goodReturn.hidProgressDialog();
            }
        });
    }
}

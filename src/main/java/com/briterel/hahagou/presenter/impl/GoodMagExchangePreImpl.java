/*
 * Fetches a page of exchangeable goods for the view. getContent shows the progress dialog, posts
 * the token, page and type through NetRequest, and hides the dialog on either outcome. On success
 * the raw response string goes to the view's getContent unparsed. On failure the view gets no call
 * beyond hiding the dialog.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IGoodMagExchangePresenter;
import com.briterel.hahagou.ui.iview.IGoodCallOut;

import okhttp3.Request;

public class GoodMagExchangePreImpl extends BasePresenterImpl implements IGoodMagExchangePresenter {
    /**
     * The view receives every progress and result callback; it is set once in the constructor.
     */
    private IGoodCallOut goodCallOut;

    public GoodMagExchangePreImpl(IGoodCallOut goodCallOut) {
        this.goodCallOut = goodCallOut;
    }

    @Override
    public void getContent(String token, String page, String type) {
        goodCallOut.showProgressDialog();
        NetRequest.post("https://api.shop-backend.example/hhg/goods/exchagegoods", RequestParams.exchangeGoods(token, page, type), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                goodCallOut.hidProgressDialog();
                goodCallOut.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                goodCallOut.hidProgressDialog();
            }
        });
    }
}

/*
 * Loads one page of the goods list for the on-sale view: getContent shows the view's progress
 * dialog, posts token, type and page built by RequestParams.goodManageList, and hands the raw
 * response string back to the view. The view is fixed at construction and used by both callbacks.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IGoodOnSailPresenter;
import com.briterel.hahagou.ui.iview.IGoodOnSail;

import okhttp3.Request;

public class GoodOnsailPresenterImpl extends BasePresenterImpl implements IGoodOnSailPresenter {
    private IGoodOnSail iGoodOnSail;

    public GoodOnsailPresenterImpl(IGoodOnSail iGoodOnSail) {
        this.iGoodOnSail = iGoodOnSail;
    }

    @Override
    public void getContent(String token, String type, String page) {
        iGoodOnSail.showProgressDialog();
        // A failure only closes the dialog; the view gets no error call.
        NetRequest.post("https://api.shop-backend.example/hhg/goods/list", RequestParams.goodManageList(token, type, page), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                iGoodOnSail.hidProgressDialog();
                iGoodOnSail.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                iGoodOnSail.hidProgressDialog();
            }
        });
    }
}

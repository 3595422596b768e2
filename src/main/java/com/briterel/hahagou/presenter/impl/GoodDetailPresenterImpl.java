/*
 * Fetches one goods item's details for the view given at construction. getContent shows the
 * progress dialog and posts through NetRequest. On the main thread it then hides the dialog and
 * passes the raw response text to the view; a failure only hides the dialog.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IGooodDetailPresenter;
import com.briterel.hahagou.ui.iview.IGoodDetail;

import okhttp3.Request;

public class GoodDetailPresenterImpl extends BasePresenterImpl implements IGooodDetailPresenter {
    private IGoodDetail goodDetail;

    public GoodDetailPresenterImpl(IGoodDetail goodDetail) {
        this.goodDetail = goodDetail;
    }

    @Override
    public void getContent(String token, String franchise_goods_id) {
        goodDetail.showProgressDialog();
        // Parameters come from RequestParams.onSailDetail with token and franchise_goods_id.
        NetRequest.post("https://api.shop-backend.example/hhg/goods/goodsinfo", RequestParams.onSailDetail(token, franchise_goods_id), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                goodDetail.hidProgressDialog();
                goodDetail.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                goodDetail.hidProgressDialog();
            }
        });
    }
}

/*
 * Loads one page of franchises for a goods_id, then posts a call-out application for a chosen
 * franchise_id, both for the view given at construction. Each method opens the progress dialog and
 * closes it in either callback. On success it passes the raw response string to the view, and on
 * failure it passes the error text to showError.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.ISelectCallOutShopPresenter;
import com.briterel.hahagou.ui.iview.ISelectCalloutShop;

import okhttp3.Request;

public class SelectCallOutShopPreImpl implements ISelectCallOutShopPresenter {
    private ISelectCalloutShop calloutShop;

    public SelectCallOutShopPreImpl(ISelectCalloutShop calloutShop) {
        this.calloutShop = calloutShop;
    }

    @Override
    public void getContent(String token, String page, String goods_id) {
        calloutShop.showProgressDialog();
        // The page argument and goods_id go through RequestParams.selectShop, and the caller
        // chooses the page number for each request.
        NetRequest.post("https://api.shop-backend.example/hhg/exchange/selectfranchise", RequestParams.selectShop(token, page, goods_id), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                calloutShop.hidProgressDialog();
                calloutShop.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                calloutShop.hidProgressDialog();
                calloutShop.showError(error);
            }
        });
    }

    @Override
    public void applyCallout(String token, String franchise_goods_id, String franchise_id) {
        calloutShop.showProgressDialog();
        // The application pairs franchise_goods_id with the chosen franchise_id, and its reply
        // goes to the view's applyCallOut.
        NetRequest.post("https://api.shop-backend.example/hhg/exchange/recalloption", RequestParams.applyCallOut(token, franchise_goods_id, franchise_id), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                calloutShop.hidProgressDialog();
                calloutShop.applyCallOut(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                calloutShop.hidProgressDialog();
                calloutShop.showError(error);
            }
        });
    }
}

/*
 * Backs the on-sale goods detail screen with three requests on one franchise_goods_id: loading the
 * detail, checking a price password, and editing the retail price. Each method opens the view's
 * progress dialog, posts parameters built by RequestParams, and in both callbacks closes the
 * dialog before calling the view. Success passes the raw response string to the matching view
 * method, and failure passes the error text to showError. The view is supplied through the
 * constructor at the bottom of the class.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IOnSailDetailPresenter;
import com.briterel.hahagou.ui.iview.IOnSailDetail;

import okhttp3.Request;

public class OnSailPreImpl implements IOnSailDetailPresenter {
    /**
     * Must be non-null, because each method calls it before posting.
     */
    private IOnSailDetail onSailDetail;

    @Override
    public void getContent(String token, String franchise_goods_id) {
        onSailDetail.showProgressDialog();
        NetRequest.post("https://api.shop-backend.example/hhg/goods/view", RequestParams.onSailDetail(token, franchise_goods_id), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                onSailDetail.hidProgressDialog();
                onSailDetail.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                onSailDetail.hidProgressDialog();
                onSailDetail.showError(error);
            }
        });
    }

    @Override
    public void verifyPricePass(String token, String franchise_goods_id, String price_pass) {
        onSailDetail.showProgressDialog();
        // Sends the token, goods id and price_pass in one request; the reply goes to
        // verifyPricePass unparsed, leaving the view to read the outcome.
        NetRequest.post("https://api.shop-backend.example/hhg/goods/verifypricepass", RequestParams.verifyPricePass(token, franchise_goods_id, price_pass), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                onSailDetail.hidProgressDialog();
                onSailDetail.verifyPricePass(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                onSailDetail.hidProgressDialog();
                onSailDetail.showError(error);
            }
        });
    }

    @Override
    public void editRetailPrice(String token, String franchise_goods_id, String retail_price) {
        onSailDetail.showProgressDialog();
        // The new retail price is sent as the string the caller gives, with no format or range
        // check here before posting.
        NetRequest.post("https://api.shop-backend.example/hhg/goods/editretailprice", RequestParams.editRetailPrice(token, franchise_goods_id, retail_price), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                onSailDetail.hidProgressDialog();
                onSailDetail.editRetailPrice(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                onSailDetail.hidProgressDialog();
                onSailDetail.showError(error);
            }
        });
    }

    public OnSailPreImpl(IOnSailDetail onSailDetail) {
        this.onSailDetail = onSailDetail;
    }
}

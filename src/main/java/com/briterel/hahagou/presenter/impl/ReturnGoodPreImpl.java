/*
 * Supports a return-goods flow for one view: getContent looks up a scanned code, getReason loads
 * the return reasons, and returnGood submits the return. Every method opens the progress dialog
 * and closes it in both callbacks, handing the raw response string to a matching view method on
 * success. Only the submission reports failures through showError; the lookup and the reason load
 * end without an error call on failure.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IReturnGoodPresenter;
import com.briterel.hahagou.ui.iview.IReturnGood;

import okhttp3.Request;

public class ReturnGoodPreImpl extends BasePresenterImpl implements IReturnGoodPresenter {
    private IReturnGood returnGood;

    public ReturnGoodPreImpl(IReturnGood returnGood) {
        this.returnGood = returnGood;
    }

    @Override
    public void getContent(String token, String code) {
        returnGood.showProgressDialog();
        // The scanned code travels with the token through RequestParams.getScanInfo, and the reply
        // goes to the view's getContent.
        NetRequest.post("https://api.shop-backend.example/hhg/goods/scangoods", RequestParams.getScanInfo(token, code), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                returnGood.hidProgressDialog();
                returnGood.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                returnGood.hidProgressDialog();
            }
        });
    }

    @Override
    public void getReason(String token) {
        returnGood.showProgressDialog();
        // Only the token is sent, and the reasons reply arrives at getReasonResult.
        NetRequest.post("https://api.shop-backend.example/hhg/exchange/returnreason", RequestParams.getReturnGoodReason(token), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                returnGood.hidProgressDialog();
                returnGood.getReasonResult(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                returnGood.hidProgressDialog();
            }
        });
    }

    @Override
    public void returnGood(String token, String return_info) {
        returnGood.showProgressDialog();
        // return_info is posted as one string built by the caller, passed through
        // RequestParams.operationReturnGood without being checked here.
        NetRequest.post("https://api.shop-backend.example/hhg/exchange/returnGoods", RequestParams.operationReturnGood(token, return_info), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                returnGood.hidProgressDialog();
                returnGood.returnGoodResult(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                returnGood.hidProgressDialog();
                returnGood.showError(error);
            }
        });
    }
}

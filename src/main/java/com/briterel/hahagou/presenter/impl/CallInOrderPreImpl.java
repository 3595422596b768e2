/*
 * Runs the call-in screen's four server requests for a view given at construction. Each method
 * shows the view's progress dialog and posts a form through NetRequest. On the main thread it then
 * hides the dialog before handing the raw response text to the matching view method. A failure
 * only hides the dialog, and the view gets no error callback. The list and record calls send token
 * and page, while the two actions send token and exchange_id.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.ICallInOrderPresenter;
import com.briterel.hahagou.ui.iview.ICallInOrder;

import okhttp3.Request;

public class CallInOrderPreImpl extends BasePresenterImpl implements ICallInOrderPresenter {
    /**
     * Set once by the constructor and used by every callback; it must be non-null before any
     * request method is called.
     */
    private ICallInOrder callInOrder;

    public CallInOrderPreImpl(ICallInOrder callInOrder) {
        this.callInOrder = callInOrder;
    }

    @Override
    public void getContent(String token, String page) {
        callInOrder.showProgressDialog();
        // Parameters come from RequestParams.exchangeList, shared with the record call and with
        // GoodCallOutPresenterImpl's list calls.
        NetRequest.post("https://api.shop-backend.example/hhg/exchange/callin", RequestParams.exchangeList(token, page), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                // Hidden before getContent, so the view handles the text with the dialog already
                // closed.
                callInOrder.hidProgressDialog();
                callInOrder.getContent(successContent);
            }

            // The error text and exception are not passed on; the view only sees its dialog close.
            @Override
            public void onFail(Request request, Exception e, String error) {
                callInOrder.hidProgressDialog();
            }
        });
    }

    @Override
    public void getCallinRecord(String token, String page) {
        callInOrder.showProgressDialog();
        NetRequest.post("https://api.shop-backend.example/hhg/exchange/callinlog", RequestParams.exchangeList(token, page), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                callInOrder.hidProgressDialog();
                callInOrder.getCallinRecord(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                callInOrder.hidProgressDialog();
            }
        });
    }

    @Override
    public void agreeCallin(String token, String exchange_id) {
        callInOrder.showProgressDialog();
        // agreeCallin and ensureGetGood both build parameters with RequestParams.exchange and
        // differ only in endpoint and in the view method that receives the result.
        NetRequest.post("https://api.shop-backend.example/hhg/exchange/agreeexchange", RequestParams.exchange(token, exchange_id), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                callInOrder.hidProgressDialog();
                callInOrder.agreeCallInResult(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                callInOrder.hidProgressDialog();
            }
        });
    }

    @Override
    public void ensureGetGood(String token, String exchange_id) {
        callInOrder.showProgressDialog();
        NetRequest.post("https://api.shop-backend.example/hhg/exchange/putonsale", RequestParams.exchange(token, exchange_id), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                callInOrder.hidProgressDialog();
                callInOrder.ensureGetGoodResult(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                callInOrder.hidProgressDialog();
            }
        });
    }
}

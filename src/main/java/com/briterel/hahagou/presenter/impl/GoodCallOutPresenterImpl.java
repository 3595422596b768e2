/*
 * Drives the call-out screen for the view given at construction: two paged lists (orders and
 * records) and two actions on one exchange (agree to ship, cancel). Every method follows the same
 * order: show the progress dialog, post a form through NetRequest, then on the main thread hide
 * the dialog and pass the raw response text to the one view method that matches the request. A
 * failed request only hides the dialog. The lists send token and page; the actions send token and
 * exchange_id.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IGoodCallOutPresenter;
import com.briterel.hahagou.ui.iview.IExchangeCallOut;

import okhttp3.Request;

public class GoodCallOutPresenterImpl extends BasePresenterImpl implements IGoodCallOutPresenter {
    /**
     * Set once in the constructor and read from every callback on the main thread.
     */
    private IExchangeCallOut exchangeCallOut;

    public GoodCallOutPresenterImpl(IExchangeCallOut exchangeCallOut) {
        this.exchangeCallOut = exchangeCallOut;
    }

    @Override
    public void getContentByOrder(String token, String page) {
        exchangeCallOut.showProgressDialog();
        NetRequest.post("https://api.shop-backend.example/hhg/exchange/recall", RequestParams.exchangeList(token, page), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                // The dialog is hidden before the result is handed over.
                exchangeCallOut.hidProgressDialog();
                exchangeCallOut.getContentByOrder(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                exchangeCallOut.hidProgressDialog();
            }
        });
    }

    @Override
    public void getContentByRecode(String token, String page) {
        exchangeCallOut.showProgressDialog();
        // Same parameters as the order list; only the endpoint and the receiving view method
        // differ.
        NetRequest.post("https://api.shop-backend.example/hhg/exchange/recalllog", RequestParams.exchangeList(token, page), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                exchangeCallOut.hidProgressDialog();
                exchangeCallOut.getContentByRecode(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                exchangeCallOut.hidProgressDialog();
            }
        });
    }

    @Override
    public void agreeShip(String token, String exchange_id) {
        exchangeCallOut.showProgressDialog();
        // Shared with cancleCallOut: both send RequestParams.exchange(token, exchange_id).
        NetRequest.post("https://api.shop-backend.example/hhg/exchange/shipping", RequestParams.exchange(token, exchange_id), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                exchangeCallOut.hidProgressDialog();
                exchangeCallOut.agreeShip(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                exchangeCallOut.hidProgressDialog();
            }
        });
    }

    @Override
    public void cancleCallOut(String token, String exchange_id) {
        exchangeCallOut.showProgressDialog();
        NetRequest.post("https://api.shop-backend.example/hhg/exchange/cancelExchange", RequestParams.exchange(token, exchange_id), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                exchangeCallOut.hidProgressDialog();
                exchangeCallOut.cancleCallOutResult(successContent);
            }

            // error and e go nowhere; the view sees only the dialog close.
            @Override
            public void onFail(Request request, Exception e, String error) {
                exchangeCallOut.hidProgressDialog();
            }
        });
    }
}

/*
 * Drives the awaiting-receipt screen through three requests that share one view: the waiting list
 * page, the logistics of a pick order, and confirming its receipt. Each method opens the progress
 * dialog, posts its parameters, and on a reply closes the dialog before passing the raw response
 * string to the matching view method. Only the receipt call reports failures to the view through
 * showError.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IGoodWaitPresenter;
import com.briterel.hahagou.ui.iview.IGoodWait;

import okhttp3.Request;

public class GoodWaitPresenterImpl extends BasePresenterImpl implements IGoodWaitPresenter {

    private IGoodWait iGoodWait;

    public GoodWaitPresenterImpl(IGoodWait iGoodWait){
        this.iGoodWait=iGoodWait;
    }

    @Override
    public void getContent(String token, String page) {
        iGoodWait.showProgressDialog();
        // A failed list load only closes the dialog; no error reaches the view.
        NetRequest.post("https://api.shop-backend.example/hhg/goods/waitreceipt", RequestParams.goodManageWait(token, page), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                iGoodWait.hidProgressDialog();
                iGoodWait.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                iGoodWait.hidProgressDialog();
            }
        });
    }

    @Override
    public void getShipInfo(String token, String pick_order_id) {
        iGoodWait.showProgressDialog();
        // Logistics lookup keyed by pick_order_id; a failure only closes the dialog.
        NetRequest.post("https://api.shop-backend.example/hhg/order/logistics", RequestParams.lookShip(token,pick_order_id), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                iGoodWait.hidProgressDialog();
                iGoodWait.getShipInfo(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                iGoodWait.hidProgressDialog();
            }
        });
    }

    @Override
    public void receipt(String token, String pick_order_id) {
        iGoodWait.showProgressDialog();
        // Receipt confirmation reuses RequestParams.lookShip, so it sends the same token and
        // pick_order_id pair as the logistics lookup, just to a different endpoint.
        NetRequest.post("https://api.shop-backend.example/hhg/order/receipt", RequestParams.lookShip(token,pick_order_id), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                iGoodWait.hidProgressDialog();
                iGoodWait.receipt(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                iGoodWait.hidProgressDialog();
                iGoodWait.showError(error);
            }
        });
    }
}

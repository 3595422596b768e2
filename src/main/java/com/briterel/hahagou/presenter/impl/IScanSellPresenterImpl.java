/*
 * Posts a caller-supplied URL and parameter map for the scan-sell view. Success hands the raw
 * response string to getContent, and failure passes the exception's message to showError. Nothing
 * opens a progress dialog here.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IScanSellPresenter;
import com.briterel.hahagou.ui.iview.IScanSell;

import java.util.Map;

import okhttp3.Request;

public class IScanSellPresenterImpl extends BasePresenterImpl implements IScanSellPresenter {

    private IScanSell iScanSell;

    public IScanSellPresenterImpl(IScanSell iScanSell) {
        this.iScanSell = iScanSell;
    }




    @Override
    public void getContent(String url, Map<String, String> params
    ) {

        NetRequest.getInstance(iScanSell);

        // The caller owns the URL and map, so this presenter adds no token or paging of its own.
        NetRequest.post(url, params, new NetRequest.NetRequestCallback() {

            @Override
            public void onSuccess(String successContent) {
                iScanSell.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                iScanSell.showError(e.getMessage());

            }
        });

    }
}

/*
 * Posts a caller-supplied URL and parameter map for the fast-sell view and routes the outcome
 * back: the raw response string on success, the exception's message on failure. No progress dialog
 * is shown.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IFasterSellPresenter;
import com.briterel.hahagou.ui.iview.IFasterSell;

import java.util.Map;

import okhttp3.Request;

public class IFasterSellPresenterImpl extends BasePresenterImpl implements IFasterSellPresenter {

    private IFasterSell iFasterSell;

    public IFasterSellPresenterImpl(IFasterSell iFasterSell) {
        this.iFasterSell = iFasterSell;
    }


    @Override
    public void getContent(String url, Map<String, String> params) {

        // The view goes to NetRequest.getInstance before posting, as in the home and scan-sell
        // presenters.
        NetRequest.getInstance(iFasterSell);

        NetRequest.post(url, params, new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                iFasterSell.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                iFasterSell.showError(e.getMessage());
            }
        });

    }
}

/*
 * Loads the financial screen for the view given at construction: getContent fetches the summary,
 * and statistics fetches figures for a type. Both show the progress dialog and post through
 * NetRequest. On the main thread they then hide the dialog and pass the raw response to the view.
 * A failure only hides the dialog.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IFinancialPresenter;
import com.briterel.hahagou.ui.iview.IFinancial;

import okhttp3.Request;

public class FinancialPresenterImpl extends BasePresenterImpl implements IFinancialPresenter {
    private IFinancial financial;

    public FinancialPresenterImpl(IFinancial financial) {
        this.financial = financial;
    }

    @Override
    public void getContent(String token) {
        financial.showProgressDialog();
        NetRequest.post("https://api.shop-backend.example/hhg/billing", RequestParams.financialContent(token), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                financial.hidProgressDialog();
                financial.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                // Error details are not forwarded.
                financial.hidProgressDialog();
            }
        });
    }

    @Override
    public void statistics(String token, String type) {
        financial.showProgressDialog();
        // statistics has its own endpoint and RequestParams.statistics parameters; its result goes
        // to getDeaialResult, not getContent, so the view can tell the two replies apart.
        NetRequest.post("https://api.shop-backend.example/hhg/billing/statistics", RequestParams.statistics(token, type), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                financial.hidProgressDialog();
                financial.getDeaialResult(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                financial.hidProgressDialog();
            }
        });
    }
}

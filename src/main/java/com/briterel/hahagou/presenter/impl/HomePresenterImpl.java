/*
 * Serves the home screen with two requests: a generic post to a caller-chosen URL and parameter
 * map, and an update check. The generic post shows no progress dialog and reports failure with the
 * exception's message. The update check wraps its request in the progress dialog.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.IHomePresenter;
import com.briterel.hahagou.ui.iview.IHome;

import java.util.Map;

import okhttp3.Request;

public class HomePresenterImpl extends BasePresenterImpl implements IHomePresenter {

    private IHome iHome;

    public HomePresenterImpl(IHome iHome) {
        this.iHome = iHome;
    }


    @Override
    public void getContent(String url, Map<String, String> params) {

        // The view is passed to NetRequest.getInstance before each generic post; checkVersion does
        // not make this call.
        NetRequest.getInstance(iHome);

        NetRequest.post(url, params, new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                iHome.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                iHome.showError(e.getMessage());
            }
        });

    }

    @Override
    public void checkVersion(String verNumber, String packetNumber) {
        iHome.showProgressDialog();
        // Version and packet numbers go through RequestParams.checkUpdate. The raw reply goes to
        // checkVersionReSult, and a failure only closes the dialog.
        NetRequest.post("https://api.shop-backend.example/hhg/hotfix/AutoUpdate", RequestParams.checkUpdate(verNumber, packetNumber), new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String successContent) {
                iHome.hidProgressDialog();
                iHome.checkVersionReSult(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                iHome.hidProgressDialog();
            }
        });
    }
}

/*
 * Posts a caller-supplied URL and parameter map for the settings view and logs each outcome
 * through LogUtil before forwarding it: the raw response goes to getContent on success, and the
 * exception's message goes to showError on failure.
 */
package com.briterel.hahagou.presenter.impl;

import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.ISettingsPresenter;
import com.briterel.hahagou.ui.iview.ISettings;
import com.briterel.hahagou.util.LogUtil;

import java.util.Map;

import okhttp3.Request;

public class ISettingsPresenterImpl extends BasePresenterImpl implements ISettingsPresenter {

    private ISettings iSettings;

    public ISettingsPresenterImpl(ISettings iSettings) {
        this.iSettings = iSettings;
    }


    @Override
    public void getContent(String url, Map<String, String> params
    ) {

        // Unlike the other map-based presenters, no NetRequest.getInstance call precedes this
        // post, and no progress dialog is shown.
        NetRequest.post(url, params, new NetRequest.NetRequestCallback() {

            @Override
            public void onSuccess(String successContent) {
                LogUtil.i("---------aaa222");
                iSettings.getContent(successContent);
            }

            @Override
            public void onFail(Request request, Exception e, String error) {
                LogUtil.i("---------aaa333111"+e.getMessage());
                iSettings.showError(e.getMessage());

            }
        });

    }
}

// Stand-in for the Alibaba mobileim SDK: result callback of SDK calls such as login.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
    void onSuccess(Object... result);

    void onProgress(int progress);

    void onError(int errCode, String description);
}

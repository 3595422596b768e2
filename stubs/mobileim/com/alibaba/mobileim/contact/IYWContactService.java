// Stand-in for the Alibaba mobileim SDK: contact service keeping the app's profile callback.
package com.alibaba.mobileim.contact;

public interface IYWContactService {
    void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback);
}

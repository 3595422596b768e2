// Stand-in for the Alibaba mobileim SDK: the sign-in service of a kit.
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWLoginService {
    void login(YWLoginParam param, IWxCallback callback);
}

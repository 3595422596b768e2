// Stand-in for the Alibaba mobileim SDK: a contact's profile as the app supplies it.
package com.alibaba.mobileim.contact;

public interface IYWContact {
    String getShowName();

    String getAvatarPath();

    String getUserId();

    String getAppKey();
}

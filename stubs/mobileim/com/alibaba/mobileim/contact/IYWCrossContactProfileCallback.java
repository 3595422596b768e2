// Stand-in for the Alibaba mobileim SDK: app callback that supplies contact profiles to the chat screens.
package com.alibaba.mobileim.contact;

import android.content.Intent;

import com.alibaba.mobileim.lib.model.contact.Contact;

public interface IYWCrossContactProfileCallback {
    IYWContact onFetchContactInfo(String userId, String appKey);

    Intent onShowProfileActivity(String userId, String appKey);

    void updateContactInfo(Contact contact);
}

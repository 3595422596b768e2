// Stand-in for the Alibaba mobileim SDK: plain chat screen naming the customer-service contact (no messaging).
package com.alibaba.mobileim;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.contact.IYWContact;

public class ChatActivity extends Activity {
    static final String EXTRA_USER_ID = "userId";
    static final String EXTRA_CONTACT_ID = "contactId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String contactId = getIntent().getStringExtra(EXTRA_CONTACT_ID);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView idView = new TextView(this);
        idView.setText("客服 " + contactId);
        root.addView(idView);
        // 显示名取自应用设置的资料回调
        YWIMKit kit = YWAPI.kits.get(getIntent().getStringExtra(EXTRA_USER_ID));
        if (kit != null && kit.profileCallback != null) {
            IYWContact contact = kit.profileCallback.onFetchContactInfo(contactId, kit.appKey);
            if (contact != null) {
                TextView nameView = new TextView(this);
                nameView.setText(contact.getShowName());
                root.addView(nameView);
            }
        }
        setContentView(root);
    }
}

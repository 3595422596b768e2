// Stand-in for the Alibaba mobileim SDK: recent-conversations screen showing the app's custom title and the signed-in
// user's conversations, newest first (the contact's show name and the last text); a tap opens that chat.
package com.alibaba.mobileim;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.alibaba.mobileim.conversation.EServiceContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationActivity extends FragmentActivity {

    private YWIMKit kit;
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kit = YWAPI.kits.get(getIntent().getStringExtra(ChatActivity.EXTRA_USER_ID));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (YWAPI.conversationListUI != null) {
            IMConversationListUI ui;
            try {
                ui = YWAPI.conversationListUI.getConstructor(Pointcut.class).newInstance(new Pointcut());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // 没有真正的会话列表Fragment,传null
            View title = ui.getCustomConversationListTitle(null, this, getLayoutInflater());
            if (title != null) {
                root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从聊天返回时重排
        list.removeAllViews();
        // The rows come only from contacts this user sent text to in this process, so the list
        // starts empty after a restart and leaves out contacts who only wrote to the user, unlike
        // the SDK's list, which also holds received messages.
        List<String> contactIds = new ArrayList<String>(kit.conversations.keySet());
        Collections.reverse(contactIds);
        for (final String contactId : contactIds) {
            String name = kit.showName(contactId);
            List<String> texts = kit.texts(contactId);
            TextView row = new TextView(this);
            row.setText((name == null ? contactId : name) + "\n" + texts.get(texts.size() - 1));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(kit.getChattingActivityIntent(new EServiceContact(contactId, 0)));
                }
            });
            list.addView(row);
        }
        if (contactIds.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("暂无最近联系人");
            list.addView(empty);
        }
    }
}

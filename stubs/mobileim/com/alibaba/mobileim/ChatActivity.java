// Stand-in for the Alibaba mobileim SDK: chat screen naming the contact, with the texts the signed-in user sent there
// and a box to send more (kept by the user's kit in memory; no replies).
package com.alibaba.mobileim;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ChatActivity extends Activity {
    static final String EXTRA_USER_ID = "userId";
    static final String EXTRA_CONTACT_ID = "contactId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String contactId = getIntent().getStringExtra(EXTRA_CONTACT_ID);
        final YWIMKit kit = YWAPI.kits.get(getIntent().getStringExtra(EXTRA_USER_ID));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView idView = new TextView(this);
        idView.setText("客服 " + contactId);
        root.addView(idView);
        // 显示名取自应用设置的资料回调
        String name = kit.showName(contactId);
        if (name != null) {
            TextView nameView = new TextView(this);
            nameView.setText(name);
            root.addView(nameView);
        }
        final LinearLayout messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        // Only texts sent since the process started are listed, read from the kit's in-memory map;
        // nothing loads earlier history or the contact's replies, which the SDK's chat screen
        // shows alongside the user's own messages.
        for (String text : kit.texts(contactId)) {
            addText(messages, text);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        final EditText input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() > 0) {
                    kit.send(contactId, text);
                    addText(messages, text);
                    input.setText("");
                }
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
    }

    private void addText(LinearLayout messages, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        messages.addView(textView);
    }
}

// Stand-in for the Urban Airship SDK's message centre screen: the inbox's message list (the SDK's
// MessageListFragment). Started with a message ("message:<id>") it opens that message over the list,
// as the SDK's message centre does for a rich push.
package com.urbanairship.messagecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MessageCenterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Message Center");
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(container.getId(), new MessageListFragment(), "messages").commit();
            String messageId = getIntent().getData() != null ? getIntent().getData().getSchemeSpecificPart() : null;
            if (messageId != null && MessageCenter.shared().getInbox().getMessage(messageId) != null) {
                startActivity(new Intent(MessageCenter.VIEW_MESSAGE_INTENT_ACTION, getIntent().getData())
                        .setPackage(getPackageName()));
            }
        }
    }
}

// Stand-in for the Urban Airship SDK's message screen: one inbox message ("message:<id>"), its title
// and body, marked read when shown; "Delete" removes it from the inbox; a message that carries an
// open-URL action ({"url": ..., "type": ...}, read with the app's OpenUrlAction) offers "Open" to
// view its link.
package com.urbanairship.messagecenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import app.actions.OpenUrlAction;

/**
 * Finds the message named by the intent's data in the shared inbox, marks it read and builds the
 * title, body and buttons in code; the body is set as plain text in a TextView, whereas the SDK's
 * message screen loads the message in a web view.
 */
public class MessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Inbox inbox = MessageCenter.shared().getInbox();
        final String messageId = getIntent().getData() != null ? getIntent().getData().getSchemeSpecificPart() : null;
        final Message message = messageId == null ? null : inbox.getMessage(messageId);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        setContentView(root);
        if (message == null) {
            TextView gone = new TextView(this);
            gone.setText("This message is no longer available.");
            root.addView(gone);
            return;
        }
        inbox.markMessagesRead(messageId);
        TextView title = new TextView(this);
        title.setText(message.getTitle());
        title.setTextSize(20);
        root.addView(title);
        TextView body = new TextView(this);
        body.setText(message.getBody());
        body.setPadding(0, pad, 0, pad);
        root.addView(body);
        if (message.getOpenUrlAction() != null) {
            try {
                final OpenUrlAction action = OpenUrlAction.fromJsonValue(JsonValue.parseString(message.getOpenUrlAction()));
                Button open = new Button(this);
                open.setText("Open");
                open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, action.getUrl()));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(MessageActivity.this, "No app can open " + action.getUrl(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                root.addView(open);
            } catch (JsonException e) {
                // A message whose action does not parse shows without it.
            }
        }
        Button delete = new Button(this);
        delete.setText("Delete");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inbox.deleteMessages(messageId);
                finish();
            }
        });
        root.addView(delete);
    }
}

// Stand-in for the Urban Airship SDK's message list (obfuscated com.urbanairship.messagecenter.w in the
// app's imports): a list of the inbox's message titles, unread ones in bold, "No messages" when empty.
// As the SDK does, it hears of inbox changes through messagelist.MessageCenterListener, of a finished
// fetch through messagelist.MessageCenterCallback, and opens a tapped message through
// messagelist.MessageListItemClickListener.
package com.urbanairship.messagecenter;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import messagelist.MessageCenterCallback;
import messagelist.MessageCenterListener;
import messagelist.MessageListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends Fragment {

    /** The list position when no message is selected. */
    public static int SELECTION_NONE = -1;

    private final List<Message> shown = new ArrayList<>();
    private ArrayAdapter<Message> adapter;
    private final MessagesChangedListener inboxListener = new MessageCenterListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setText("No messages");
        empty.setGravity(android.view.Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        adapter = new ArrayAdapter<Message>(inflater.getContext(), android.R.layout.simple_list_item_1, shown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Message message = getItem(position);
                view.setText(message.getTitle());
                view.setTypeface(null, message.isRead() ? Typeface.NORMAL : Typeface.BOLD);
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new MessageListItemClickListener(this));
        onMessagesChanged();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        MessageCenter.shared().getInbox().addListener(inboxListener);
        MessageCenter.shared().getInbox().fetchMessages(new MessageCenterCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        MessageCenter.shared().getInbox().removeListener(inboxListener);
    }

    /** The message at a list position, or null. */
    public Message getMessage(int position) {
        return position >= 0 && position < shown.size() ? shown.get(position) : null;
    }

    /** Re-reads the inbox into the list. */
    public void onMessagesChanged() {
        shown.clear();
        shown.addAll(MessageCenter.shared().getInbox().getMessages());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** A fetch of the messages has finished. */
    public void onMessagesFetched() {
        onMessagesChanged();
    }
}

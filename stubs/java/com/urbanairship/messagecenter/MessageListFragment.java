// Stand-in for the Urban Airship SDK's message list (obfuscated com.urbanairship.messagecenter.w in the
// app's imports): a list of the inbox's message titles, unread ones in bold.
package com.urbanairship.messagecenter;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends Fragment {

    /** The list position when no message is selected. */
    public static int SELECTION_NONE = -1;

    private final List<Message> shown = new ArrayList<>();
    private ArrayAdapter<Message> adapter;
    private boolean refreshing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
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
        onMessagesChanged();
        return list;
    }

    /** The message at a list position, or null. */
    public Message getMessage(int position) {
        return position >= 0 && position < shown.size() ? shown.get(position) : null;
    }

    public boolean isRefreshing() {
        return refreshing;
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
        refreshing = false;
        onMessagesChanged();
    }
}

// Stand-in for the Urban Airship SDK's message centre Inbox (obfuscated com.urbanairship.messagecenter.j
// in the app's imports). Nothing is fetched from a server: a run or a test hands messages in with
// deliverMessage, and the listeners hear of each change on the main thread.
package com.urbanairship.messagecenter;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Inbox {

    /** Told when a fetch of the messages has finished. */
    public interface FetchMessagesCallback {
        void onFinished(boolean success);
    }

    private final Map<String, Message> messages = new LinkedHashMap<>();
    private final List<MessagesChangedListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Adds (or replaces) a message as if it had arrived from the server. */
    public void deliverMessage(Message message) {
        synchronized (messages) {
            messages.put(message.getMessageId(), message);
        }
        notifyChanged();
    }

    /** The messages not deleted, newest first. */
    public List<Message> getMessages() {
        List<Message> list = new ArrayList<>();
        synchronized (messages) {
            for (Message m : messages.values()) {
                if (!m.isDeleted()) {
                    list.add(m);
                }
            }
        }
        Collections.sort(list, new Comparator<Message>() {
            @Override
            public int compare(Message a, Message b) {
                return Long.compare(b.getSentDate(), a.getSentDate());
            }
        });
        return list;
    }

    public Message getMessage(String messageId) {
        synchronized (messages) {
            Message m = messages.get(messageId);
            return m == null || m.isDeleted() ? null : m;
        }
    }

    public void markMessagesRead(String... messageIds) {
        setFlag(true, false, messageIds);
    }

    public void deleteMessages(String... messageIds) {
        setFlag(false, true, messageIds);
    }

    /** There is no server; the fetch finishes at once with what the inbox holds. */
    public void fetchMessages(final FetchMessagesCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFinished(true);
                }
            }
        });
    }

    public void addListener(MessagesChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MessagesChangedListener listener) {
        listeners.remove(listener);
    }

    private void setFlag(boolean read, boolean deleted, String... messageIds) {
        boolean changed = false;
        synchronized (messages) {
            for (String id : messageIds) {
                Message m = messages.get(id);
                if (m == null) {
                    continue;
                }
                if (read && !m.isRead()) {
                    m.setRead(true);
                    changed = true;
                }
                if (deleted && !m.isDeleted()) {
                    m.setDeleted(true);
                    changed = true;
                }
            }
        }
        if (changed) {
            notifyChanged();
        }
    }

    private void notifyChanged() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (MessagesChangedListener listener : listeners) {
                    listener.onMessagesChanged();
                }
            }
        });
    }
}

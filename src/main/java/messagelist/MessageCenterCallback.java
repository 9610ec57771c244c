/*
 * Bridges the inbox fetch-completion callback to the message list fragment given at construction,
 * so that fragment learns each time a fetch ends.
 */
package messagelist;

import com.urbanairship.messagecenter.MessageListFragment;

/**
 * Forwards onFinished to onMessagesFetched whatever the fromNetwork value is.
 */
public final class MessageCenterCallback implements com.urbanairship.messagecenter.Inbox.FetchMessagesCallback {
    public final MessageListFragment messageCenter;

    public MessageCenterCallback(MessageListFragment messageCenter) {
        this.messageCenter = messageCenter;
    }

    @Override
    public final void onFinished(boolean fromNetwork)
    {
        messageCenter.onMessagesFetched();
    }
}

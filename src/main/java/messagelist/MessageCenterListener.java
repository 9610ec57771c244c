/*
 * Bridges the inbox's messages-changed notification to the message list fragment given at
 * construction, which is kept in a public final field.
 */
package messagelist;

import com.urbanairship.messagecenter.MessageListFragment;
import com.urbanairship.messagecenter.MessagesChangedListener;

/**
 * Forwards message-change events to onMessagesChanged of the held instance.
 */
public final class MessageCenterListener implements MessagesChangedListener {
    public final MessageListFragment messageCenter;

    public MessageCenterListener(MessageListFragment messageCenter) {
        this.messageCenter = messageCenter;
    }

    @Override
    public final void onMessagesChanged()
    {
        messageCenter.onMessagesChanged();
    }
}

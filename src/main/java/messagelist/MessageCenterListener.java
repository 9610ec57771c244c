package messagelist;

import com.urbanairship.messagecenter.w_2;

/**
 * Forwards message-change events to w_2.s for the held instance.
 */
public final class MessageCenterListener implements MessagesChangedListener {
    public final w_2 messageCenter;

    public MessageCenterListener(w_2 messageCenter) {
        this.messageCenter = messageCenter;
    }

    @Override
    public final void onMessagesChanged()
    {
        w_2.s(messageCenter);
    }
}

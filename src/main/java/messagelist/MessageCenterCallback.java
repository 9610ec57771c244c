package messagelist;

import com.urbanairship.messagecenter.w_2;

/**
 * Forwards callback a to w_2.r whatever the fromNetwork value is.
 */
public final class MessageCenterCallback implements com.urbanairship.messagecenter.j_2.a_2 {
    public final w_2 messageCenter;

    public MessageCenterCallback(w_2 messageCenter) {
        this.messageCenter = messageCenter;
    }

    @Override
    public final void a(boolean fromNetwork)
    {
        w_2.r(messageCenter);
    }
}

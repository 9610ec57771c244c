/*
 * Abstract message store with read, unread, deleted and expired states, where subclasses supply
 * every query and mark operation and deleteMessages splits one deletion into batch calls.
 */
package messagelist;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageDataSource {
    public abstract void clearMessages();

    public abstract ArrayList getMessages();

    public abstract ArrayList getReadMessages();

    public abstract ArrayList getUnreadMessages();

    public abstract boolean isMessageRead(String messageId);

    public abstract void markRead(ArrayList messageIds);

    public abstract void markUnread(ArrayList messageIds);

    public abstract void markDeleted(ArrayList messageIds);

    public abstract void markExpired(ArrayList messageIds);

    protected abstract void deleteMessageBatch(List<String> messageIds);

    public abstract ArrayList getDeletedMessages();

    // Deletes the ids in batches of at most 999.
    public void deleteMessages(List<String> messageIds) {
        // For 2000 ids this gives ceil(2000/999) = 3 pages, and an empty list gives 0 pages and no
        // batch call.
        int pages = (int) Math.ceil((double) messageIds.size() / 999);
        for (int counter = 0; counter < pages; counter++) {
            int offset = counter * 999;
            // The end index is offset plus the smaller of the remaining count and 999, so pages
            // cover 0-998, 999-1997 and 1998-1999, each passed as a subList view.
            deleteMessageBatch(messageIds.subList(offset, Math.min(messageIds.size() - offset, 999) + offset));
        }
    }
}

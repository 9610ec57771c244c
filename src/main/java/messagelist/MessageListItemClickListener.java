/*
 * Handles a tap on a message list row by asking the fragment for the message at that position and
 * opening it in the shared message center by its id.
 */
package messagelist;

import android.view.View;
import android.widget.AdapterView;

import com.urbanairship.messagecenter.MessageCenter;
import com.urbanairship.messagecenter.Message;
import com.urbanairship.messagecenter.MessageListFragment;

public final class MessageListItemClickListener implements AdapterView.OnItemClickListener {
    public final MessageListFragment messageCenter;

    public MessageListItemClickListener(MessageListFragment messageCenter) {
        this.messageCenter = messageCenter;
    }

    /**
     * Only position is used; the adapter view, row view and row id are ignored.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        int x = MessageListFragment.SELECTION_NONE;
        // Positions that getMessage resolves to no message are ignored.
        Message message = messageCenter.getMessage(position);
        if(message != null)
            MessageCenter.shared().showMessageCenter(message.getMessageId());
    }
}

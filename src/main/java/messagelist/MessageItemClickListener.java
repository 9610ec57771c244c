package messagelist;

import android.view.View;

import com.urbanairship.messagecenter.MessageItemView;

/**
 * Passes item clicks to handleItemClick of the view it holds.
 */
public final class MessageItemClickListener implements View.OnClickListener {
    public final MessageItemView itemView;

    public MessageItemClickListener(MessageItemView messageItemView) {
        itemView = messageItemView;
    }

    @Override
    public final void onClick(View view)
    {
        itemView.handleItemClick();
    }
}

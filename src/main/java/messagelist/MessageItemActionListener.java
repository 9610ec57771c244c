package messagelist;

import android.view.View;

import com.urbanairship.messagecenter.MessageItemView;

/**
 * Passes action-control clicks to handleActionClick of the view it holds.
 */
public final class MessageItemActionListener implements View.OnClickListener {
    public final MessageItemView itemView;

    public MessageItemActionListener(MessageItemView messageItemView) {
        itemView = messageItemView;
    }

    @Override
    public final void onClick(View view)
    {
        itemView.handleActionClick();
    }
}

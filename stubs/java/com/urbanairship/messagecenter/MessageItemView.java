// Stand-in for the Urban Airship SDK's message list item: a message's title with a read/unread mark;
// the item reports clicks to its listener; nothing listens to its action control.
package com.urbanairship.messagecenter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageItemView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClicked(MessageItemView view);
    }

    private final TextView titleView;
    private Message message;
    private OnItemClickListener itemListener;

    public MessageItemView(Context context) {
        this(context, null);
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView);
    }

    public void bind(Message message) {
        this.message = message;
        titleView.setText(message.getTitle());
        titleView.setTypeface(null, message.isRead() ? Typeface.NORMAL : Typeface.BOLD);
    }

    public Message getMessage() {
        return message;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    /** The item was clicked. */
    public void handleItemClick() {
        if (itemListener != null) {
            itemListener.onItemClicked(this);
        }
    }

    /** The item's action control was clicked. */
    public void handleActionClick() {
    }
}

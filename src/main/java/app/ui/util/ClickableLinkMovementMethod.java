package app.ui.util;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Follows the links of a text view as LinkMovementMethod does, and tells the callback each time a
 * link is tapped.
 */
public class ClickableLinkMovementMethod extends LinkMovementMethod {

    private final ViewClickCallback callback;

    public ClickableLinkMovementMethod(ViewClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && callback != null) {
            int offset = widget.getOffsetForPosition(event.getX(), event.getY());
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (links.length > 0) {
                callback.onClick(widget);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}

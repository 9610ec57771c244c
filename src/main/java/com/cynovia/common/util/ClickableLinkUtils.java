package com.cynovia.common.util;

import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Utility to modify a {@link TextView} that has {@link ClickableSpan}'s to preform an action when they are clicked.
 */
public final class ClickableLinkUtils {

    /**
     * Interface to that can handle a click on a link.
     */
    public interface LinkClickListener {

        /**
         * @param url The url associated with the span that was clicked.
         */
        void onLinkClick(String url);

    }

    /**
     * Replaces {@link ClickableSpan}'s to preform some action. The text view needs a
     * link movement method for the clicks to be delivered.
     * @param textView should have linkify and make span clickable attributes
     * @param listener the callback that is called after any click event
     */
    public static void makeSpansClickable(final TextView textView, final LinkClickListener listener) {
        // A SpannedString is immutable, so a new SpannableString is built and set back on the
        // view.
        if(textView.getText() instanceof SpannedString) {
            SpannedString s = (SpannedString) textView.getText();
            // Built from plain text, so only the wrapped clickable spans are copied over; other
            // styling spans are dropped.
            SpannableString modifiedString = new SpannableString(s.toString());
            ClickableSpan[] clickableSpans = s.getSpans(0, modifiedString.length(), ClickableSpan.class);
            for (final ClickableSpan clickable : clickableSpans) {
                ClickableSpan wrapper = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Clicks on clickable spans that are not URLSpans are swallowed without
                        // calling the listener.
                        if (clickable instanceof URLSpan) {
                            URLSpan url = (URLSpan) clickable;
                            listener.onLinkClick(url.getURL());
                        }
                    }
                };
                modifiedString.setSpan(wrapper, s.getSpanStart(clickable), s.getSpanEnd(clickable), s.getSpanFlags(clickable));
                textView.setText(modifiedString);
            }
        } else if (textView.getText() instanceof SpannableString) {
            // A SpannableString is edited in place: each span gets a wrapper at the same range and
            // flags, then the original is removed.
            SpannableString modifiedString = (SpannableString) textView.getText();
            ClickableSpan[] clickableSpans = modifiedString.getSpans(0, modifiedString.length(), ClickableSpan.class);
            for (final ClickableSpan clickable : clickableSpans) {
                ClickableSpan wrapper = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (clickable instanceof URLSpan) {
                            URLSpan url = (URLSpan) clickable;
                            listener.onLinkClick(url.getURL());
                        }
                    }
                };
                modifiedString.setSpan(wrapper, modifiedString.getSpanStart(clickable), modifiedString.getSpanEnd(clickable), modifiedString.getSpanFlags(clickable));
                modifiedString.removeSpan(clickable);
            }
        }
    }
}

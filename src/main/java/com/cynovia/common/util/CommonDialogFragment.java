/*
 * Holds one alert's texts, buttons and listeners in fields that must be set before show(), because
 * onCreateDialog reads them when the fragment manager creates the dialog. show() adds the fragment
 * under the shared tag, onCreateDialog turns the fields into a platform AlertDialog, onStart hooks
 * link taps once the dialog's views exist, and onDismiss reports the closing. Button taps first go
 * to clickListener, then the positive ones also go to the two positive listeners through
 * notifyPositive.
 */
package com.cynovia.common.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's alert dialog, made by AlertDialogBuilder: title, message, one or two buttons, an
 * optional header image, with the builder's listeners.
 */
public class CommonDialogFragment extends DialogFragment {

    CharSequence title;
    CharSequence message;
    String firstButton;
    String secondButton;
    /**
     * Drawable resource id for the title icon; 0 means no icon.
     */
    int headerImage;
    /**
     * When true the message is parsed as HTML and taps on its links are first offered to
     * linkClickListener.
     */
    boolean linksEnabled;
    CustomFragmentClickListener clickListener;
    CustomFragmentDismissListener dismissListener;
    CustomFragmentLinkClickListener linkClickListener;
    AlertDialogListener alertDialogListener;
    android.view.View.OnClickListener positiveListener;
    Object reward;

    /**
     * DialogHelper.dismissDialog looks the dialog up by this tag, so every instance is added under
     * it.
     */
    static final String DIALOG_TAG = "dialog";

    /**
     * Must be set before show(); while it is null, show() does nothing.
     */
    FragmentActivity host;
    private boolean shown;

    public CommonDialogFragment() {
    }

    /** Shows the dialog over the activity it was built for; a second call does nothing. */
    public void show() {
        // A finishing activity gets no transaction, and the shown flag stops the same fragment
        // from being added twice.
        if (shown || host == null || host.isFinishing()) {
            return;
        }
        shown = true;
        // Allowing state loss lets the dialog be shown after the activity saved its state without
        // an exception, at the cost that such a dialog is not restored.
        host.getSupportFragmentManager().beginTransaction()
                .add(this, DIALOG_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Only both labels give two buttons; a second label without a first one leaves onCreateDialog
     * with no button at all.
     */
    public boolean hasTwoButtons() {
        return firstButton != null && secondButton != null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            // Html.fromHtml turns anchors into URLSpans, which the movement method set in onStart
            // finds under the finger.
            builder.setMessage(linksEnabled ? Html.fromHtml(message.toString()) : message);
        }
        if (headerImage != 0) {
            builder.setIcon(headerImage);
        }
        if (hasTwoButtons()) {
            // The first button is the negative one ("cancel", "later"), the second the positive.
            builder.setNegativeButton(firstButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (clickListener != null) {
                        clickListener.onFirstButton();
                    }
                }
            });
            // The positive button reports onSecondButton first and then runs notifyPositive.
            builder.setPositiveButton(secondButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (clickListener != null) {
                        clickListener.onSecondButton();
                    }
                    notifyPositive();
                }
            });
        } else if (firstButton != null) {
            // A lone button sits in the positive slot yet reports onFirstButton, and it also runs
            // notifyPositive.
            builder.setPositiveButton(firstButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (clickListener != null) {
                        clickListener.onFirstButton();
                    }
                    notifyPositive();
                }
            });
        }
        return builder.create();
    }

    /**
     * alertDialogListener runs before positiveListener, which gets a null view, so it must not use
     * its argument.
     */
    private void notifyPositive() {
        if (alertDialogListener != null) {
            alertDialogListener.alertDialogPositiveListener();
        }
        if (positiveListener != null) {
            positiveListener.onClick(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done here and not in onCreateDialog because the message TextView exists only once the
        // dialog has been created.
        if (linksEnabled && getDialog() != null) {
            TextView messageView = (TextView) getDialog().findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setMovementMethod(new LinkMovementMethod() {
                    @Override
                    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                        if (linkClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
                            // The touch point is turned into a text offset, and the first URLSpan
                            // at that offset is the tapped link.
                            int offset = widget.getOffsetForPosition(event.getX(), event.getY());
                            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
                            // The tap is consumed only when the listener returns true; otherwise
                            // the default LinkMovementMethod handles it and opens the link.
                            if (links.length > 0 && linkClickListener.handleLinkClick(links[0].getURL())) {
                                return true;
                            }
                        }
                        return super.onTouchEvent(widget, buffer, event);
                    }
                });
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for any dismissal: a button, back, a tap outside or dismissDialog.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismiss();
        }
    }
}

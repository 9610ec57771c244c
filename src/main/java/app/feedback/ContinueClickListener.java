/*
 * Forwards a tap on the adapter's footer row to the adapter's listener, read at click time, which
 * must be a FeedbackStep2Fragment for the cast to succeed.
 */
package app.feedback;

import android.view.View;

import app.feedback2.FeedbackStep2Fragment;

/**
 * Continue click listener
 */
final class ContinueClickListener implements View.OnClickListener {

    /**
     * The adapter
     */
    final FeedbackAdapter adapter;

    /**
     * Constructor
     */
    ContinueClickListener(FeedbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ((FeedbackStep2Fragment)FeedbackAdapter.getListener(adapter)).validateAndContinue();
    }
}

package com.cynovia.common.ui.common;

import com.cynovia.common.ui.BaseActivity;

/**
 * Behaviour attached to one screen with {@link BaseActivity#addSubscription}: the screen tells it
 * when it resumes and pauses, and disposes it when the screen is destroyed. The defaults do
 * nothing; once disposed, a subscription is no longer called.
 */
public abstract class ActivitySubscription {

    private boolean disposed;

    public void onResume(BaseActivity activity) {
    }

    public void onPause(BaseActivity activity) {
    }

    /**
     * Ends the subscription; later resume and pause calls are skipped by the screen.
     */
    public void dispose() {
        disposed = true;
    }

    public final boolean isDisposed() {
        return disposed;
    }
}

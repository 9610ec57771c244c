/*
 * Passes the listener to ListenerTracker when the task starts and again when it ends.
 */
package com.cynovia.mgcommon.core.task;

import android.os.AsyncTask;

import com.cynovia.mgcommon.core.listener.Listener;

import app.ui.util.ListenerTracker;

/**
 * An AsyncTask that tells its listener when it starts and when it has finished.
 */
public abstract class BaseTask<P, Progress, R> extends AsyncTask<P, Progress, R> {
    private final Listener listener;

    public BaseTask(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        ListenerTracker.notifyStart(listener);
    }

    @Override
    protected void onPostExecute(R result) {
        ListenerTracker.notifyFinish(listener);
    }

    /**
     * AsyncTask calls this instead of onPostExecute when the task was cancelled, so the finish
     * notice goes out on either ending; subclasses that override either method must call super.
     */
    @Override
    protected void onCancelled(R result) {
        ListenerTracker.notifyFinish(listener);
    }
}

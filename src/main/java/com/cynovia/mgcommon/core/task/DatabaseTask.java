/*
 * Runs a subclass's dbOperation in the background step of BaseTask and hands the outcome to a
 * DataListener on completion. A SQLException caught in the background step is kept in a field and,
 * in onPostExecute, turned into a failure through MGDatabaseErrorHandler; otherwise the result,
 * even null, is delivered. The doPostExecute hook then runs, and the creation-time Throwable ties
 * traced errors and the verbose log to where the task was made.
 */
package com.cynovia.mgcommon.core.task;

import android.util.Log;

import callback.DataListener;

import com.cynovia.mgcommon.database.MGDatabaseErrorHandler;

import diagnostics.ErrorTracer;

import java.sql.SQLException;

import app.ui.util.ListenerTracker;

public abstract class DatabaseTask<P, T> extends BaseTask<P, Void, T> {
    private final Throwable initThrowable;
    private SQLException sqlException;
    private final DataListener<T> listener;
    private long start = 0;

    public DatabaseTask(final DataListener<T> listener) {
        super(listener);
        this.listener = listener;
        initThrowable = new Throwable();
        start = System.currentTimeMillis();

    }

    protected abstract T dbOperation(P... args)
            throws SQLException;

    protected void doPostExecute(final T result) {
    }

    @Override
    protected final T doInBackground(P... args) {
        try {
            return dbOperation(args);
        } catch (SQLException e) {
            this.sqlException = e;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(final T result) {
        if (listener != null) {
            // Keyed on the stored exception rather than the result, because doInBackground returns
            // null both for a failure and for a null answer.
            if (sqlException != null) {
                ListenerTracker.deliverFailure(listener, MGDatabaseErrorHandler.parseError(sqlException));
            } else {
                ListenerTracker.deliverResult(listener, result);
            }
        }
        try {
            doPostExecute(result);
        } catch (Exception e) {
            ErrorTracer.trace(e, initThrowable);
            throw new RuntimeException(e);
        }

        Log.v("DatabaseTask  ", "Dao", initThrowable);
        super.onPostExecute(result);
    }

}

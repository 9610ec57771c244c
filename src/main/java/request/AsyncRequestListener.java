/*
 * Listener that post-processes a parsed response in an AsyncTask before the UI callback.
 * BaseRequestListener hands the parsed value to onResponse, which starts a new BackgroundTask; its
 * onSuccessBackground result then reaches onSuccessUi, followed by onFinish. Any exception thrown
 * in the background step is held and turned into a ServiceError wrapping a ParseError, reported
 * through callOnFailureAndFinish instead.
 */
package request;

import android.os.AsyncTask;

import com.android.volley.ParseError;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.core.listener.Listener;

import error.ServiceError;

@Instrumented
public abstract class AsyncRequestListener<T> extends BaseRequestListener<T> implements BackgroundSuccessListener<T>, SuccessListener<T> {
    // Runs onSuccessBackground off the UI thread and reports the outcome on the UI thread.
    class BackgroundTask extends AsyncTask<T, Void, T> {
        private Boolean isRefresh;
        /**
         * Written in doInBackground and read in onPostExecute; null means the background step
         * succeeded.
         */
        private Exception exception;

        public BackgroundTask(Boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        protected T doInBackground(T... localResponse) {
            // Only the first argument is read, and onResponse always passes exactly one.
            T result = localResponse[0];
            try {
                return onSuccessBackground(result, isRefresh);
            } catch (Exception caughtException) {
                exception = caughtException;
                return null;
            }
        }

        protected void onPostExecute(T result) {
            if (null != exception) {
                // getRequest returns the request stored by callOnResponse before parsing.
                ServiceError error = buildError(AsyncRequestListener.this.getRequest(), new ParseError(exception));
                callOnFailureAndFinish(error);
            } else {
                // The UI callback receives the value returned by onSuccessBackground, not the raw
                // parsed response.
                onSuccessUi(result);
                onFinish();
            }
        }
    }

    public AsyncRequestListener() {
        super();
    }

    public AsyncRequestListener(Listener listener) {
        super(listener);
    }

    @Override
    public final void onResponse(T response, Boolean isRefresh) {
        // A new task is made per response because an AsyncTask instance can be executed only once.
        AsyncTaskInstrumentation.execute(new BackgroundTask(isRefresh), response);
    }
}

package usecase;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.listener.UseCaseResponse;
import callbacks.ListenerAdapter;

/**
 * A piece of work on the app's data: execute runs run() off the main thread with the given
 * params; each answer it gives through notifyResult reaches the listener on the main thread.
 */
public abstract class UseCase<P, T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected P params;
    private ListenerAdapter<T> listener;

    public abstract void run();

    /**
     * Runs without anyone to tell of the result.
     */
    public void execute(P params) {
        execute(params, null);
    }

    public void execute(P params, ListenerAdapter<T> listener) {
        this.params = params;
        this.listener = listener;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                UseCase.this.run();
            }
        });
    }

    protected void notifyResult(final UseCaseResponse<T> result) {
        final ListenerAdapter<T> target = listener;
        if (target == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                target.onResponse(result);
            }
        });
    }
}

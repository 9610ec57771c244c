package interactor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listener.UseCaseResponse;
import callbacks.ListenerAdapter;

/**
 * A use case: execute() keeps the params and the callback and runs run() on a background thread;
 * every result run() hands to notifyResult() reaches the callback on the main thread.
 *
 * @param <P> the params the use case is executed with
 * @param <R> the data of its results
 */
public abstract class Interactor<P, R> implements Runnable {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected P params;

    private ListenerAdapter<R> callback;

    public void execute(P params, ListenerAdapter<R> callback) {
        this.params = params;
        this.callback = callback;
        EXECUTOR.execute(this);
    }

    protected void notifyResult(final UseCaseResponse<R> result) {
        final ListenerAdapter<R> target = callback;
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onResponse(result);
            }
        });
    }
}

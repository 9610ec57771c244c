/*
 * Runs one Loadable at a time on an executor made from a thread name, with results delivered on a
 * Looper through LoadTask. loading and currentTask are set here when a load starts and are cleared
 * by LoadTask on the callback Looper, so a new load may start only after the previous callback has
 * run.
 */
package loading;

import android.os.Looper;

import com.media.player.core.PlayerUtil;

import support.LoaderThreads;

import java.util.concurrent.ExecutorService;

public final class Loader {

    LoadTask currentTask;
    boolean loading;
    private final ExecutorService executor;

    public Loader(final String threadName) {
        this.executor = LoaderThreads.createExecutor(threadName);
    }

    public final void startOnLooper(final Looper looper, final Loadable loadable, final LoadCallback callback) {
        PlayerUtil.checkState(!this.loading);
        this.loading = true;
        this.currentTask = new LoadTask(this, looper, loadable, callback);
        this.executor.submit(this.currentTask);
    }

    public final void startLoading(final Loadable loadable, final LoadCallback callback) {
        final Looper myLooper = Looper.myLooper();
        // The calling thread must have a Looper, and that Looper then receives the callbacks.
        PlayerUtil.checkState(myLooper != null);
        this.startOnLooper(myLooper, loadable, callback);
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void cancelLoading() {
        PlayerUtil.checkState(this.loading);
        this.currentTask.cancel();
    }

    public final void release() {
        // A running load is canceled before the executor is shut down; shutdown does not wait for
        // the task to finish.
        if (this.loading) {
            this.cancelLoading();
        }
        this.executor.shutdown();
    }
}

/*
 * A background HandlerThread named CompressionBGThread whose Handler is built on its own Looper
 * once that Looper is ready and is then handed out by getHandler. Both methods synchronize on the
 * thread, so getHandler waits until onLooperPrepared has built the handler and called notifyAll.
 */
package viewutil;

import android.os.Handler;
import android.os.HandlerThread;

public final class CompressionThread extends HandlerThread {
    private Handler.Callback myCallback;
    private Handler myHandler;

    public CompressionThread(final Handler.Callback callback) {
        super("CompressionBGThread");
        this.myCallback = callback;
    }

    public final synchronized Handler getHandler() {
        // The thread must have been started; getLooper waits until its Looper exists.
        this.getLooper();

        // waits until onLooperPrepared has created the handler
        while (true) {
            final Handler handler = this.myHandler;
            if (handler != null) {
                return handler;
            }

            try {
                this.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final synchronized void onLooperPrepared() {
        if (this.myCallback != null) {
            // onLooperPrepared runs on this thread, so the new Handler binds to this thread's
            // Looper.
            this.myHandler = new Handler(this.myCallback);
        } else {
            this.myHandler = new Handler();
        }

        this.notifyAll();
    }
}

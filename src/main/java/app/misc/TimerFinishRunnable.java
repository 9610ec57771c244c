/*
 * Calls the listener's onFinish on the handler's thread after CountdownTicker has dropped its
 * entry.
 */
package app.misc;

final class TimerFinishRunnable implements Runnable {
    final CountdownScheduler.TickListener listener;

    @Override
    public final void run() {
        listener.onFinish();
    }

    TimerFinishRunnable(CountdownScheduler.TickListener listener) {
        this.listener = listener;
    }
}

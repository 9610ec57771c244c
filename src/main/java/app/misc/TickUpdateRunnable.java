/*
 * Delivers one remaining-time value, in milliseconds, from CountdownTicker to the listener's
 * onTick, on the handler's thread.
 */
package app.misc;

final class TickUpdateRunnable implements Runnable {
    final CountdownScheduler.TickListener listener;
    final long remaining;

    @Override
    public final void run() {
        listener.onTick(remaining);
    }

    TickUpdateRunnable(CountdownScheduler.TickListener listener, long remaining) {
        this.listener = listener;
        this.remaining = remaining;
    }
}

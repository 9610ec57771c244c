/*
 * Timer task scheduled by TimedLocationListener.requestWithTimeout. When it fires, it races the
 * fix through the listener's synchronized finish(). Only if the timeout wins does it post the
 * callback to the main thread and remove the location updates.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

final class TimeoutTask extends TimerTask {
    final TimedLocationListener owner;
    final TimedLocationListener.TimeoutCallback callback;

    @Override
    public final void run() {
        TimedLocationListener timedLocationListener = this.owner;
        timedLocationListener.getClass();
        // A fix that came first has already acted, so the timeout does nothing.
        if (!timedLocationListener.finish()) {
            return;
        }
        if (this.callback != null) {
            // run() executes on the Timer's own thread, so the callback is handed to the main
            // looper rather than called here.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    TimeoutTask.this.callback.onTimeout();
                }
            });
        }
        // Removal happens on the timer thread and may finish before the posted onTimeout runs.
        LocationProvider.getInstance().removeLocationUpdates((BaseLocationCallback) timedLocationListener);
    }

    TimeoutTask(TimedLocationListener timedLocationListener, TimedLocationListener.TimeoutCallback timeoutCallback) {
        this.owner = timedLocationListener;
        this.callback = timeoutCallback;
    }
}

package app.location;

import android.location.Location;

import com.cynovia.common.util.NodeTraverser;

import java.util.Timer;

public final class TimedLocationListener extends BaseLocationListener {
    protected Timer timer;
    protected long timeoutMs = 5000;
    /** Guarded by this: set by finish(), so only the first of the fix and the timeout acts. */
    private boolean done;

    public TimedLocationListener(NodeTraverser primary) {
        super(primary);
    }

    /**
     * One-shot request with no distance or interval limits. A timeoutMs of 0 or below schedules no
     * timer, so only a fix ends the updates.
     */
    public final synchronized void requestWithTimeout(TimeoutCallback timeoutCallback) {
        this.done = false;
        LocationProvider.getInstance().requestLocationUpdates(0.0f, 0, 0, (BaseLocationCallback) this);
        if (this.timeoutMs >= 0 && this.timeoutMs != 0) {
            this.timer = new Timer();
            this.timer.schedule(new TimeoutTask(this, timeoutCallback), this.timeoutMs);
        }
    }

    /**
     * Ends the request for whichever of the fix and the timeout comes first: false when the other
     * already has. The timer is cancelled, which also ends its thread.
     */
    final synchronized boolean finish() {
        if (this.done) {
            return false;
        }
        this.done = true;
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        return true;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A timeout that came first has already acted, so the fix is dropped.
        if (!finish()) {
            return;
        }
        super.onLocationChanged(location);
        LocationProvider.getInstance().removeLocationUpdates((BaseLocationCallback) this);
    }

    public interface TimeoutCallback {
        void onTimeout();
    }
}

package app.location;

import android.location.Location;

import com.cynovia.common.util.NodeTraverser;

import java.util.Timer;

public final class TimedLocationListener extends BaseLocationListener {
    protected Timer timer;
    protected long timeoutMs = 5000;

    public TimedLocationListener(NodeTraverser primary) {
        super(primary);
    }

    /**
     * One-shot request with no distance or interval limits. A timeoutMs of 0 or below schedules no
     * timer, so only a fix ends the updates.
     */
    public final void requestWithTimeout(TimeoutCallback timeoutCallback) {
        LocationProvider.getInstance().requestLocationUpdates(0.0f, 0, 0, (BaseLocationCallback) this);
        if (this.timeoutMs >= 0 && this.timeoutMs != 0) {
            this.timer = new Timer();
            this.timer.schedule(new TimeoutTask(this, timeoutCallback), this.timeoutMs);
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (this.timer != null) {
            // Cancelled first so a pending timeout does not also run after a fix.
            this.timer.cancel();
        }
        super.onLocationChanged(location);
        LocationProvider.getInstance().removeLocationUpdates((BaseLocationCallback) this);
    }

    public interface TimeoutCallback {
        void onTimeout();
    }
}

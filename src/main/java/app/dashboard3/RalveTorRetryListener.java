/*
 * Timeout callback for the card's location request: when no fix arrives in time, it marks the
 * owning card's location as unavailable.
 */
package app.dashboard3;

import app.location.TimedLocationListener;

final class RalveTorRetryListener implements TimedLocationListener.TimeoutCallback {
    final RalveTorCard owner;

    RalveTorRetryListener(RalveTorCard owner) {
        this.owner = owner;
    }

    @Override
    public final void onTimeout() {
        RalveTorCard.markLocationUnavailable(owner);
    }
}

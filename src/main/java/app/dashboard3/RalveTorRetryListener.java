package app.dashboard3;

import location.LocationRequest;

/**
 * Passed to the location request. A retry marks the card's location as unavailable instead of
 * retrying again.
 */
final class RalveTorRetryListener implements LocationRequest.RetryListener {
    final RalveTorCard owner;

    RalveTorRetryListener(RalveTorCard owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        RalveTorCard.markLocationUnavailable(owner);
    }
}

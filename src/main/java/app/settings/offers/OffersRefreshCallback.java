/*
 * Refresh callback used after syncing SOL notifications; success and failure both call
 * loadOfferFlags, so the offers flags load whether or not the sync worked.
 */
package app.settings.offers;

import callback.RefreshCallback;
import error.ServiceError;

final class OffersRefreshCallback extends RefreshCallback<Void> {
    final OffersSection offersSection;

    OffersRefreshCallback(final OffersSection offersSection) {
        super();
        this.offersSection = offersSection;
    }

    @Override
    public void onFailure(final ServiceError err) {
        this.offersSection.loadOfferFlags();
    }

    @Override
    public void onRefresh(final Void result) {
        this.offersSection.loadOfferFlags();
    }
}

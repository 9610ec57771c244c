/*
 * Follows the same flow as the catalogue link callback, but a loaded link is stored as the
 * personal-details link before onLoadComplete runs.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;

import error.ServiceError;
import app.loyalty4.SolLoyaltyService;

final class CustomerInfoFallbackCallback implements SolLoyaltyService.LinkCallback {
    final OneLoyaltyOverviewPresenter owner;

    CustomerInfoFallbackCallback(OneLoyaltyOverviewPresenter oneLoyaltyOverviewPresenter) {
        this.owner = oneLoyaltyOverviewPresenter;
    }

    @Override
    public final void onLinkLoaded(Link link) {
        OneLoyaltyOverviewPresenter.setPersonalDetailsLink(this.owner, link);
        OneLoyaltyOverviewPresenter.onLoadComplete(this.owner);
    }

    @Override
    public final void onLinkFailed(ServiceError error) {
        // onLoadComplete is skipped when handleSessionExpired reports the error as handled, so a
        // failure still completes the load unless the session expired.
        if (!OneLoyaltyOverviewPresenter.handleSessionExpired(this.owner, error)) {
            OneLoyaltyOverviewPresenter.onLoadComplete(this.owner);
        }
    }
}

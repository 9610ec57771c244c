/*
 * Handles the result of a customer-info link request. A loaded link is stored on the presenter as
 * the catalogue link, and either outcome ends in onLoadComplete unless the failure is handled as
 * an expired session.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;

import error.ServiceError;
import app.loyalty4.SolLoyaltyService;

final class CustomerInfoCallback implements SolLoyaltyService.LinkCallback {
    final OneLoyaltyOverviewPresenter owner;

    CustomerInfoCallback(OneLoyaltyOverviewPresenter oneLoyaltyOverviewPresenter) {
        this.owner = oneLoyaltyOverviewPresenter;
    }

    @Override
    public final void onLinkLoaded(Link link) {
        OneLoyaltyOverviewPresenter.setCatalogueLink(this.owner, link);
        OneLoyaltyOverviewPresenter.onLoadComplete(this.owner);
    }

    @Override
    public final void onLinkFailed(ServiceError error) {
        // When handleSessionExpired returns true, onLoadComplete is not called here.
        if (!OneLoyaltyOverviewPresenter.handleSessionExpired(this.owner, error)) {
            OneLoyaltyOverviewPresenter.onLoadComplete(this.owner);
        }
    }
}

/*
 * Applies a refreshed loyalty user to the presenter: it stores the user, refreshes the digital
 * card, shows the points-to-cash currency and the latest transaction, then decrements the shared
 * transaction load counter. Failures are passed only to session-expiry handling.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import com.telnono.motoristphoenix.model.loyalty.SolUser;

import callback.RefreshCallback;
import error.ServiceError;

/**
 * The superclass is callback.RefreshCallback, not the RefreshCallback class in this package.
 */
final class UserCallback extends RefreshCallback {
    final OneLoyaltyOverviewPresenter owner;

    UserCallback(OneLoyaltyOverviewPresenter oneLoyaltyOverviewPresenter) {
        this.owner = oneLoyaltyOverviewPresenter;
    }

    @Override
    public final void onRefresh(Object result) {
        OneLoyaltyOverviewPresenter.setSolUser(this.owner, (SolUser) result);
        OneLoyaltyOverviewPresenter.refreshDigitalCard(this.owner);
        OneLoyaltyOverviewPresenter.showCashForPointsCurrency(this.owner, OneLoyaltyOverviewPresenter.getSolUser(this.owner).getPointsToCashCurrency());
        OneLoyaltyOverviewPresenter.getFragment(this.owner).setLastTransaction(OneLoyaltyOverviewPresenter.getSolUser(this.owner).getLatestTransaction());
        // The counter is decremented only after a successful refresh; onFailure leaves it
        // unchanged.
        OneLoyaltyOverviewPresenter.getTransactionLoadCount(this.owner).decrementAndGet();
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        OneLoyaltyOverviewPresenter.handleSessionExpired(this.owner, serviceError);
    }
}

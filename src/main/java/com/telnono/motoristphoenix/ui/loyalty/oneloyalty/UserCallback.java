package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import com.telnono.motoristphoenix.model.loyalty.SolUser;

import callbacks.ResultCallback;
import error.ServiceError;

/**
 * Applies the loaded user to the overview and counts one transaction load as done.
 */
final class UserCallback extends ResultCallback {
    final OneLoyaltyOverviewPresenter owner;

    UserCallback(OneLoyaltyOverviewPresenter oneLoyaltyOverviewPresenter) {
        this.owner = oneLoyaltyOverviewPresenter;
    }

    @Override
    public final void onResult(Object obj) {
        OneLoyaltyOverviewPresenter.setSolUser(this.owner, (SolUser) obj);
        OneLoyaltyOverviewPresenter.refreshDigitalCard(this.owner);
        // getSolUser returns the user set just above, so a null result would throw here.
        OneLoyaltyOverviewPresenter.showCashForPointsCurrency(this.owner, OneLoyaltyOverviewPresenter.getSolUser(this.owner).getPointsToCashCurrency());
        OneLoyaltyOverviewPresenter.getFragment(this.owner).showLatestTransaction(OneLoyaltyOverviewPresenter.getSolUser(this.owner).getLatestTransaction());
        // Decrements only on success; a failure leaves the count unchanged.
        OneLoyaltyOverviewPresenter.getTransactionLoadCount(this.owner).decrementAndGet();
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        OneLoyaltyOverviewPresenter.processPendingAction(this.owner, serviceError);
    }
}

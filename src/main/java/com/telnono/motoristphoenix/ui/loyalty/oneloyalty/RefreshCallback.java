/*
 * On successful data, tells the presenter's fragment to clear its offers and finish. Failures are
 * ignored and leave the fragment unchanged.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import callback.DataCallback;
import error.ServiceError;

final class RefreshCallback extends DataCallback {
    final OneLoyaltyOverviewPresenter owner;

    RefreshCallback(OneLoyaltyOverviewPresenter oneLoyaltyOverviewPresenter) {
        this.owner = oneLoyaltyOverviewPresenter;
    }

    @Override
    public final void onData(Object result) {
        OneLoyaltyOverviewPresenter.getFragment(this.owner).clearOffersAndFinish();
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
    }
}

/*
 * Receives the loyalty category list from a service callback and publishes it to the overview
 * presenter and its fragment's catalogue. Initial data is applied only when it is non-null and
 * non-empty, refreshed data is applied as given, and a failure supplies an empty list only if no
 * categories have been stored yet.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import com.telnono.motoristphoenix.model.loyalty.SolCategory;

import callback.BaseCallback;
import error.ServiceError;

import java.util.ArrayList;
import java.util.List;

final class CategoriesCallback extends BaseCallback {
    final OneLoyaltyOverviewPresenter owner;

    CategoriesCallback(OneLoyaltyOverviewPresenter oneLoyaltyOverviewPresenter) {
        this.owner = oneLoyaltyOverviewPresenter;
    }

    /**
     * Stores the list on the presenter, then passes the fragment the value read back from the
     * presenter rather than the argument.
     */
    private void showCategories(List<SolCategory> list) {
        OneLoyaltyOverviewPresenter.setSolCategories(this.owner, list);
        OneLoyaltyOverviewPresenter.getFragment(this.owner).setCatalogue(OneLoyaltyOverviewPresenter.getSolCategories(this.owner));
    }

    @Override
    public final void onData(Object result) {
        List list = (List) result;
        if (list != null && !list.isEmpty()) {
            showCategories(list);
        }
    }

    @Override
    public final void onRefresh(Object result) {
        showCategories((List) result);
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        // A failure after categories were stored keeps them on screen.
        if (OneLoyaltyOverviewPresenter.getSolCategories(this.owner) == null) {
            showCategories(new ArrayList<>());
        }
    }
}

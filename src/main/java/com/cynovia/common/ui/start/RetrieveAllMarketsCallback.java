/*
 * Refresh callback that fetches all markets for MarketSelectionFragment. It reaches the fragment
 * through a wrapped MarketsRequest. It shows and hides the host's progress around the request and
 * hands the fetched list to the fragment's grouping. If the refresh fails, it falls back to
 * MarketBusiness.loadMarkets and shows that list instead.
 */
package com.cynovia.common.ui.start;

import java.util.List;

import callback.DataCallback;
import callback.RefreshCallback;
import com.cynovia.common.business.MarketBusiness;
import error.ServiceError;

final class RetrieveAllMarketsCallback extends RefreshCallback {

    /**
     * Must be a MarketsRequest, because every method casts it to reach the fragment.
     */
    final StartupFlow.RetrieveMarketsCallback callback;

    RetrieveAllMarketsCallback(StartupFlow.RetrieveMarketsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStart() {
        MarketSelectionFragment.getListener(((MarketSelectionFragment.MarketsRequest) this.callback).getFragment()).showProgress();
    }

    @Override
    public final void onFailure(ServiceError error) {
        MarketBusiness.loadMarkets(new DataCallback() {
            @Override
            public final void onData(Object result) {
                List list = (List) result;
                MarketSelectionFragment.setMarkets(((MarketSelectionFragment.MarketsRequest) RetrieveAllMarketsCallback.this.callback).getFragment(), list);
            }

            // If the fallback load also fails, the list stays as it was.
            @Override
            public final void onFailure(ServiceError serviceError) {
            }
        });
    }

    @Override
    public final String toString() {
        return "retrieveAllMarkets";
    }

    @Override
    public final void onRefresh(Object result) {
        List list = (List) result;
        MarketSelectionFragment.setMarkets(((MarketSelectionFragment.MarketsRequest) this.callback).getFragment(), list);
    }

    @Override
    public final void onFinish() {
        MarketSelectionFragment.getListener(((MarketSelectionFragment.MarketsRequest) this.callback).getFragment()).hideProgress();
    }
}

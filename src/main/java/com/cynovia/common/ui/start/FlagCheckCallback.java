/*
 * Handles the terms flags fetched in StartupFlow.checkFlags. If every returned wrapper is
 * ACCEPTED, it saves the market change and tells the activity to return the selected market.
 * Otherwise it shows country selection again. A failure only calls logIfAlive on the activity.
 */
package com.cynovia.common.ui.start;

import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.common.model.robbins.RobbinsFlagStateWrapper;

import java.util.Iterator;
import java.util.List;

import callback.SimpleCallback;
import error.ServiceError;

final class FlagCheckCallback extends SimpleCallback {

    final StartupFlow flow;
    final StartupFlow.FlowResultCallback callback;

    @Override
    public final void onResult(Object result) {
        // An empty list counts as accepted, because the loop goes straight to the else branch. For
        // [ACCEPTED, non-accepted], the second item sets false and stops the loop.
        boolean termsAccepted = true;
        Iterator<RobbinsFlagStateWrapper> it = ((List)result).iterator();
        while(true) {
            if(it.hasNext()) {
                if(!RobbinsFlagState.ACCEPTED.equals(it.next().getState())) {
                    termsAccepted = false;
                    break;
                }
             }
            else {
                termsAccepted = true;
                break;
            }
        }

        // The result callback must be a CountryLanguageActivity, or these casts throw
        // ClassCastException.
        if (!termsAccepted) {
            ((CountryLanguageActivity) this.callback).showCountrySelection();
        } else {
            // onMarketChanged runs before returnSelectedMarket, so the market, config and
            // timestamp are saved first.
            StartupFlow.onMarketChanged(this.flow);
            ((CountryLanguageActivity) this.callback).returnSelectedMarket();
        }
    }

    FlagCheckCallback(StartupFlow flow, StartupFlow.FlowResultCallback callback) {
        this.flow = flow;
        this.callback = callback;
    }

    @Override
    public final void onFailure(ServiceError error) {
        ((CountryLanguageActivity) this.callback).logIfAlive();
    }
}

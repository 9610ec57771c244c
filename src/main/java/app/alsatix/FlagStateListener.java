/*
 * Handles the personalised-offers flag fetched by ObveNexFlow.loadPersonalisedOffers. On ACCEPTED
 * it marks the shared OffersResult as accepted and refreshes the loyalty offers through
 * OffersLoadCallback, which fills in the result and delivers it. On any other state the result
 * goes out at once with loyaltyOffers still empty.
 */
package app.alsatix;

import com.cynovia.common.model.robbins.RobbinsFlagState;

import app.loyalty4.OfferUtils;
import app.ui.util.ListenerTracker;
import callback.FullCallback;
import callback.SimpleCallback;

final class FlagStateListener extends SimpleCallback
{
    final ObveNexFlow.OffersResult result;
    final FullCallback callback;

    FlagStateListener(FullCallback listener, ObveNexFlow.OffersResult result, FullCallback callback)
    {
        super(listener);
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object flagState)
    {
        RobbinsFlagState state = (RobbinsFlagState)flagState;
        // The comparison starts from the constant, so a null state counts as not accepted.
        boolean isOfferAccepted = RobbinsFlagState.ACCEPTED.equals(state);
        FullCallback<ObveNexFlow.OffersResult> fullCallback = this.callback;
        if (isOfferAccepted) {
            result.accepted = true;
            OffersLoadCallback offersLoadCallback = new OffersLoadCallback(this, fullCallback);
            OfferUtils.refreshOffers(offersLoadCallback);
            return ;
        }
        ListenerTracker.deliverData(fullCallback, result);
    }
}

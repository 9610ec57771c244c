/*
 * Acts on the personalised-offers flag for publishOffers. On ACCEPTED it marks the result as
 * accepted and syncs the caller's loyalty offers through OfferUtils.syncOffers;
 * LoyaltyFlagListener then stores the outcome and delivers it. Any other state, null included,
 * delivers the result at once with its loyalty list left empty.
 */
package app.alsatix;

import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.mgcommon.core.listener.Listener;

import java.util.List;

import app.loyalty4.OfferUtils;
import app.ui.util.ListenerTracker;
import callback.FullCallback;
import callback.SimpleCallback;

final class PersonalisedFlagListener extends SimpleCallback
{
    final ObveNexFlow.OffersResult result;
    final FullCallback callback;
    /**
     * Held only until the flag arrives, and not used when the flag is not accepted.
     */
    final List loyaltyOffers;

    PersonalisedFlagListener(Listener listener, ObveNexFlow.OffersResult result, FullCallback callback, List loyaltyOffers)
    {
        super(listener);
        this.result = result;
        this.callback = callback;
        this.loyaltyOffers = loyaltyOffers;
    }

    @Override
    public final void onResult(Object flagState)
    {
        RobbinsFlagState state = (RobbinsFlagState)flagState;
        boolean isOfferAccepted = RobbinsFlagState.ACCEPTED.equals(state);
        FullCallback<ObveNexFlow.OffersResult> fullCallback = this.callback;
        if (isOfferAccepted) {
            result.accepted = true;
            LoyaltyFlagListener loyaltyFlagListener = new LoyaltyFlagListener(this, fullCallback);
            OfferUtils.syncOffers(loyaltyOffers, loyaltyFlagListener);
            return ;
        }
        ListenerTracker.deliverData(fullCallback, result);
    }
}

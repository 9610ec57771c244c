/*
 * Receives the synced loyalty offers after PersonalisedFlagListener sees an accepted flag, stores
 * them in the parent's OffersResult and delivers that result as data to the parent's callback.
 */
package app.alsatix;

import java.util.List;

import app.ui.util.ListenerTracker;
import callback.FullCallback;
import callback.SimpleCallback;

final class LoyaltyFlagListener extends SimpleCallback
{
    final PersonalisedFlagListener parent;

    LoyaltyFlagListener(PersonalisedFlagListener parent, FullCallback callback)
    {
        super(callback);
        this.parent = parent;
    }

    @Override
    public final void onResult(Object data)
    {
        List loyaltyOffers = (List)data;
        ObveNexFlow.OffersResult offersResult = this.parent.result;
        offersResult.loyaltyOffers = loyaltyOffers;
        ListenerTracker.deliverData(this.parent.callback, offersResult);
    }
}

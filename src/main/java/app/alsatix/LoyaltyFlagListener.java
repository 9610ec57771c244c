package app.alsatix;

import java.util.List;

import app.ui.util.ListenerTracker;
import callback.FullCallback;
import callback.SimpleCallback;

/**
 * Completes the sync path by storing the synced loyalty offers on the parent's result and
 * delivering them.
 */
final class LoyaltyFlagListener extends SimpleCallback
{
    final PersonalisedFlagListener parent;

    LoyaltyFlagListener(PersonalisedFlagListener paramPersonalisedFlagListener, FullCallback paramFullCallback)
    {
        super(paramFullCallback);
        this.parent = paramPersonalisedFlagListener;
    }

    @Override
    public final void onResult(Object paramObject)
    {
        List localList = (List)paramObject;
        ObveNexFlow.OffersResult localOffersResult = this.parent.result;
        // The synced list replaces the one held by the parent.
        localOffersResult.loyaltyOffers = localList;
        ListenerTracker.deliverData(this.parent.callback, localOffersResult);
    }
}

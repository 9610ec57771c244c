package app.alsatix;

import java.util.List;

import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import callback.FullCallback;

/**
 * Finishes the accepted-flag path: onData delivers as a result, onRefresh as data.
 */
final class OffersLoadCallback extends BaseCallback
{
    final FlagStateListener result;

    OffersLoadCallback(FlagStateListener paramFlagStateListener, FullCallback paramFullCallback)
    {
        super(paramFullCallback);
        this.result = paramFlagStateListener;
    }

    @Override
    public final void onData(Object paramObject)
    {
        List localList = (List)paramObject;
        // Writes into the result owned by the flag listener, so every stage fills the same object.
        ObveNexFlow.OffersResult localOffersResult = this.result.result;
        localOffersResult.loyaltyOffers = localList;
        ListenerTracker.deliverResult(this.result.callback, localOffersResult);
    }

    @Override
    public final void onRefresh(Object paramObject)
    {
        List localList = (List)paramObject;
        ObveNexFlow.OffersResult localOffersResult = this.result.result;
        localOffersResult.loyaltyOffers = localList;
        ListenerTracker.deliverData(this.result.callback, localOffersResult);
    }
}

package app.alsatix;

import java.util.List;

import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.FullCallback;

/**
 * Adds fetched loyalty offers to the shared result and delivers it as the final result.
 */
final class OffersRefreshListener extends DataCallback
{
    final ObveNexFlow.OffersResult result;
    final FullCallback callback;

    OffersRefreshListener(FullCallback paramListener, ObveNexFlow.OffersResult paramOffersResult, FullCallback paramFullCallback)
    {
        super(paramListener);
        this.result = paramOffersResult;
        this.callback = paramFullCallback;
    }

    @Override
    public final void onData(Object paramObject)
    {
        // The payload is cast unchecked to a List; a different type fails here.
        List localList = (List)paramObject;
        ObveNexFlow.OffersResult localOffersResult = this.result;
        localOffersResult.loyaltyOffers = localList;
        ListenerTracker.deliverResult(this.callback, localOffersResult);
    }
}

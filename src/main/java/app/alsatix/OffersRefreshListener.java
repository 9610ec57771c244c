/*
 * Finishes loadObveNex for a signed-in user by putting the loaded loyalty offers into the shared
 * OffersResult and delivering it; accepted is not set here, so it stays false.
 */
package app.alsatix;

import java.util.List;

import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.FullCallback;

final class OffersRefreshListener extends DataCallback
{
    final ObveNexFlow.OffersResult result;
    final FullCallback callback;

    OffersRefreshListener(FullCallback listener, ObveNexFlow.OffersResult result, FullCallback callback)
    {
        super(listener);
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void onData(Object data)
    {
        List loyaltyOffers = (List)data;
        ObveNexFlow.OffersResult offersResult = this.result;
        offersResult.loyaltyOffers = loyaltyOffers;
        ListenerTracker.deliverResult(this.callback, offersResult);
    }
}

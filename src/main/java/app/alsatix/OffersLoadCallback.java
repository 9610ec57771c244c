/*
 * Completes the accepted-flag path of loadPersonalisedOffers. Whether onData or onRefresh receives
 * the loyalty offers, it stores them in the FlagStateListener's OffersResult and sends that result
 * to the listener's callback.
 */
package app.alsatix;

import java.util.List;

import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import callback.FullCallback;

final class OffersLoadCallback extends BaseCallback
{
    final FlagStateListener flagListener;

    OffersLoadCallback(FlagStateListener flagListener, FullCallback callback)
    {
        super(callback);
        this.flagListener = flagListener;
    }

    @Override
    public final void onData(Object data)
    {
        List loyaltyOffers = (List)data;
        ObveNexFlow.OffersResult offersResult = this.flagListener.result;
        offersResult.loyaltyOffers = loyaltyOffers;
        // onData delivers through deliverResult while onRefresh uses deliverData, so the two entry
        // points reach the callback through different ListenerTracker methods.
        ListenerTracker.deliverResult(this.flagListener.callback, offersResult);
    }

    @Override
    public final void onRefresh(Object data)
    {
        List loyaltyOffers = (List)data;
        ObveNexFlow.OffersResult offersResult = this.flagListener.result;
        offersResult.loyaltyOffers = loyaltyOffers;
        ListenerTracker.deliverData(this.flagListener.callback, offersResult);
    }
}

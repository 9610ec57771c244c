/*
 * Relays countdown ticks for one activated offer on a pager page to that page's burndown view.
 * When the countdown finishes, it asks the dashboard card to reload every offer, so the list is
 * sorted and counted again.
 */
package app.myoffers;

import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.views.OfferBurndownView;

import app.misc.CountdownScheduler;

final class BurndownCallback implements CountdownScheduler.TickListener {
    final OffersPagerAdapter adapter;
    final OfferBurndownView burndownView;
    final MyOffer offer;

    BurndownCallback(OffersPagerAdapter adapter, OfferBurndownView offerBurndownView, MyOffer myOffer) {
        this.adapter = adapter;
        this.burndownView = offerBurndownView;
        this.offer = myOffer;
    }

    @Override // app.misc.CountdownScheduler.TickListener
    public final void onFinish() {
        // With no listener, a finished countdown does nothing. Otherwise the listener is cast to
        // the card, which is the object that passes itself to the adapter.
        if (OffersPagerAdapter.getListener(this.adapter) != null) {
            ((MyOffersDashboardCard) OffersPagerAdapter.getListener(this.adapter)).reloadOffers();
        }
    }

    @Override // app.misc.CountdownScheduler.TickListener
    public final void onTick(long millisLeft) {
        this.burndownView.setTimeLeft(millisLeft);
    }
}

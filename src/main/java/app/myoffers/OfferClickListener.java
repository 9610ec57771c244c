/*
 * Opens the detail screen for the tapped pager offer, choosing it by the offer's concrete type,
 * after logging analytics. OffersPagerAdapter attaches this listener only when it has a
 * RefreshListener, which here is the dashboard card that supplies the activity.
 */
package app.myoffers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details.LoyaltyOfferDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details.ShopOfferDetailActivity;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;

final class OfferClickListener implements View.OnClickListener {
    final OffersPagerAdapter adapter;
    final MyOffer offer;

    OfferClickListener(OffersPagerAdapter offersPagerAdapter, MyOffer myOffer) {
        this.adapter = offersPagerAdapter;
        this.offer = myOffer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Assumes the adapter's listener is the dashboard card, because its activity is used to
        // start the detail screen.
        MyOffersDashboardCard myOffersDashboardCard = (MyOffersDashboardCard) OffersPagerAdapter.getListener(this.adapter);
        // The Adobe dashboard click is logged on every tap, before the type check. An offer that
        // is neither a shop nor a loyalty offer is still counted but opens nothing.
        AdobeAnalyticsEvent.DashboardClick.send(AdobeAnalyticsHelper.createDefaultContextData().addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Motorist).addContextDataItem(AdobeCustomContextKey.DashboardCardClick, AdobeCustomContextValue.MyOffers));
        MyOffer myOffer = this.offer;
        // Shop offers are logged with their id and sent to ShopOfferDetailActivity, with the offer
        // itself passed in the OfferParam extra.
        if (myOffer instanceof ShopOfferV2) {
            ShopOfferV2 shopOfferV2 = (ShopOfferV2) myOffer;
            GAEvent.DashboardMyOffersClickCardImageShopOffer.send(shopOfferV2.getId());
            Activity activity = myOffersDashboardCard.getActivity();
            int i = ShopOfferDetailActivity.DEFAULT_FLAG;
            Intent intent = new Intent(activity, ShopOfferDetailActivity.class);
            intent.putExtra("OfferParam", shopOfferV2);
            activity.startActivity(intent);
            return;
        }
        // Loyalty offers are logged with their promotion id, and LoyaltyOfferDetailActivity.start
        // builds the intent.
        if (myOffer instanceof LoyaltyOffer) {
            LoyaltyOffer loyaltyOffer = (LoyaltyOffer) myOffer;
            GAEvent.DashboardMyOffersClickCardImageLoyaltyOffer.send(loyaltyOffer.getPromotionId());
            LoyaltyOfferDetailActivity.start(myOffersDashboardCard.getActivity(), loyaltyOffer);
        }
    }
}

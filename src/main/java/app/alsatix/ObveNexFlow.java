/*
 * Builds an OffersResult from shop offers and, when MotoristConfig.solUser is set, from loyalty
 * offers too, then passes it to a FullCallback. The load methods first fetch shop offers through
 * ShopOfferUtils.refreshBadgeCount, which also updates the badge. With no user the result is
 * delivered at once; with a user, a listener carries the same result object forward until the
 * loyalty offers arrive. publishOffers starts from lists that are already loaded, and
 * combineOffers merges both kinds into view items.
 */
package app.alsatix;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.model.obvenex.ShopOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;

import java.util.ArrayList;
import java.util.List;

import app.offerservice.ActivateOfferService;
import cache.RequestCache;
import app.config.ConfigDataSource;
import app.loyalty4.OfferUtils;
import app.robbins.sync.RobbinsTermsManager;
import app.pellevo.GetObveNexCountUseCase;
import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.FullCallback;

@Instrumented
public final class ObveNexFlow
{
    public static ArrayList combineOffers(AbstractOfferViewItem.ViewType viewType, ArrayList<LoyaltyOffer> loyaltyOffers, ArrayList<ShopOffer> shopOffers)
    {
        // Loyalty items come first and shop items follow, so each kind stays grouped in the list.
        ArrayList viewItems = new ArrayList();
        viewItems.addAll(OfferUtils.wrapOffers(viewType, loyaltyOffers));
        viewItems.addAll(ShopOfferUtils.toViewItems(viewType, shopOffers));
        return viewItems;
    }

    public static void loadPersonalisedOffers(final FullCallback<OffersResult> callback)
    {
        final OffersResult result = new OffersResult();
        // loadObveNex leaves ready false, unlike this method and publishOffers.
        result.ready = true;
        DataCallback shopOffersCallback = new DataCallback(callback)
        {
            @Override
            public final void onData(Object data)
            {
                List shopOffers = (List)data;
                result.obveNex = shopOffers;
                SolUser user = MotoristConfig.solUser;
                if (user != null)
                {
                    // callback goes in twice: once as the wrapped listener of the SimpleCallback
                    // and once as the target that receives the finished result.
                    FlagStateListener listener = new FlagStateListener(callback, result, callback);
                    RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, listener);
                    return;
                }
                ListenerTracker.deliverResult(callback, result);
            }
        };
        ShopOfferUtils.refreshBadgeCount(shopOffersCallback);
    }

    public static void loadObveNex(final FullCallback<OffersResult> callback)
    {
        final OffersResult result = new OffersResult();
        DataCallback shopOffersCallback = new DataCallback(callback)
        {
            @Override
            public final void onData(Object data)
            {
                List shopOffers = (List)data;
                result.obveNex = shopOffers;
                SolUser user = MotoristConfig.solUser;
                if (user != null)
                {
                    // No flag check happens here: loyalty offers load for any signed-in user, and
                    // accepted stays false.
                    OffersRefreshListener listener = new OffersRefreshListener(callback, result, callback);
                    OfferUtils.loadOffers(listener);
                    return;
                }
                ListenerTracker.deliverResult(callback, result);
            }
        };
        ShopOfferUtils.refreshBadgeCount(shopOffersCallback);
    }

    public static void publishOffers(List<ShopOffer> shopOffers, List<LoyaltyOffer> loyaltyOffers, FullCallback<OffersResult> callback)
    {
        OffersResult result = new OffersResult();
        result.ready = true;
        result.obveNex = shopOffers;
        if (MotoristConfig.solUser != null)
        {
            // The given loyalty offers are synced only if the flag comes back ACCEPTED; on any
            // other state they are dropped and the result carries an empty loyalty list.
            PersonalisedFlagListener listener = new PersonalisedFlagListener(callback, result, callback, loyaltyOffers);
            RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, listener);
            return;
        }
        ListenerTracker.deliverData(callback, result);
    }

    public static void refreshOffers()
    {
        // The new flags are cleared before the count is recomputed; ObveNexBadgeCallback then
        // updates the badge only when the count is non-null.
        OfferUtils.clearNewFlags();
        GetObveNexCountUseCase useCase = new GetObveNexCountUseCase(new ActivateOfferService(), new ConfigDataSource(), new RequestCache());
        useCase.execute(null, new ObveNexBadgeCallback());
    }

    /**
     * Each load creates a fresh holder, so the flags start false and the lists start empty, not
     * null.
     */
    public static final class OffersResult
    {
        public boolean accepted = false;
        public List<LoyaltyOffer> loyaltyOffers = new ArrayList();
        public boolean ready = false;
        public List<ShopOffer> obveNex = new ArrayList();
    }
}

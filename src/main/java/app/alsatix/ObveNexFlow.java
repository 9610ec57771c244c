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
    /**
     * Loyalty offers come first in the result, then shop offers, each in input order.
     */
    public static ArrayList combineOffers(AbstractOfferViewItem.ViewType paramViewType, ArrayList<LoyaltyOffer> paramArrayList, ArrayList<ShopOffer> paramArrayList1)
    {
        ArrayList localArrayList = new ArrayList();
        localArrayList.addAll(OfferUtils.wrapOffers(paramViewType, paramArrayList));
        localArrayList.addAll(ShopOfferUtils.toViewItems(paramViewType, paramArrayList1));
        return localArrayList;
    }

    /**
     * Fetches shop offers, then for a logged-in user checks the personalised-offers flag before
     * delivering.
     */
    public static void loadPersonalisedOffers(final FullCallback<OffersResult> paramFullCallback)
    {
        final OffersResult localOffersResult = new OffersResult();
        // Marked ready before any fetch, so every delivery from this flow reports ready.
        localOffersResult.ready = true;
        DataCallback local1 = new DataCallback(paramFullCallback)
        {
            @Override
            public final void onData(Object paramObject)
            {
                List localList = (List)paramObject;
                localOffersResult.obveNex = localList;
                SolUser localSolUser = MotoristConfig.solUser;
                // With no user, only shop offers are delivered and loyalty offers stay as an empty
                // list.
                if (localSolUser != null)
                {
                    // The same callback is passed twice, once as the listener and once as the
                    // delivery target.
                    FlagStateListener localFlagStateListener = new FlagStateListener(paramFullCallback, localOffersResult, paramFullCallback);
                    RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, localFlagStateListener);
                    return;
                }
                ListenerTracker.deliverResult(paramFullCallback, localOffersResult);
            }
        };
        ShopOfferUtils.refreshBadgeCount(local1);
    }

    /**
     * Same as loadPersonalisedOffers but fetches loyalty offers directly, with no flag check, and
     * never sets ready.
     */
    public static void loadObveNex(final FullCallback<OffersResult> paramFullCallback)
    {
        final OffersResult localOffersResult = new OffersResult();
        DataCallback local2 = new DataCallback(paramFullCallback)
        {
            @Override
            public final void onData(Object paramObject)
            {
                List localList = (List)paramObject;
                localOffersResult.obveNex = localList;
                SolUser localSolUser = MotoristConfig.solUser;
                if (localSolUser != null)
                {
                    OffersRefreshListener localOffersRefreshListener = new OffersRefreshListener(paramFullCallback, localOffersResult, paramFullCallback);
                    OfferUtils.loadOffers(localOffersRefreshListener);
                    return;
                }
                ListenerTracker.deliverResult(paramFullCallback, localOffersResult);
            }
        };
        ShopOfferUtils.refreshBadgeCount(local2);
    }

    /**
     * Builds a result from offers the caller already has, only syncing loyalty offers when the
     * flag is accepted.
     */
    public static void publishOffers(List<ShopOffer> paramList, List<LoyaltyOffer> paramList1, FullCallback<OffersResult> paramFullCallback)
    {
        OffersResult localOffersResult = new OffersResult();
        localOffersResult.ready = true;
        localOffersResult.obveNex = paramList;
        // Without a user, only shop offers are delivered and the given loyalty offers are ignored.
        if (MotoristConfig.solUser != null)
        {
            PersonalisedFlagListener localPersonalisedFlagListener = new PersonalisedFlagListener(paramFullCallback, localOffersResult, paramFullCallback, paramList1);
            RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, localPersonalisedFlagListener);
            return;
        }
        ListenerTracker.deliverData(paramFullCallback, localOffersResult);
    }

    public static void refreshOffers()
    {
        // New flags are cleared before the count is refetched, so the badge reflects the cleared
        // state.
        OfferUtils.clearNewFlags();
        GetObveNexCountUseCase localGetObveNexCountUseCase = new GetObveNexCountUseCase(new ActivateOfferService(), new ConfigDataSource(), new RequestCache());
        ObveNexBadgeCallback localObveNexBadgeCallback = new ObveNexBadgeCallback();
        // The use case takes no input, hence null.
        localGetObveNexCountUseCase.execute(null, localObveNexBadgeCallback);
    }

    /**
     * Mutable holder filled in stages by the listeners; lists start empty, never null.
     */
    public static final class OffersResult
    {
        public boolean accepted = false;
        public List<LoyaltyOffer> loyaltyOffers = new ArrayList();
        public boolean ready = false;
        public List<ShopOffer> obveNex = new ArrayList();
    }
}

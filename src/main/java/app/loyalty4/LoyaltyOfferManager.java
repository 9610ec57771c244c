package app.loyalty4;

import config.AppConfig;
import error.ServiceError;
import app.robbins.sync.RobbinsTermsManager;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import callback.DataCallback;
import callback.RefreshCallback;
import callback.SimpleCallback;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoPromoActions;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.service.loyalty.acceptpromo.LoyaltyAcceptPromoParam;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Provides utilities for loyalty offers.
 */
public final class LoyaltyOfferManager {

    /**
     * Lazily created and never reset; the check in getInstance is not synchronized, so two threads
     * racing on the first call can each build an instance.
     */
    private static LoyaltyOfferManager instance;

    private LoyaltyOfferManager() {
    }

    /**
     * Returns the singleton instance.
     */
    public static LoyaltyOfferManager getInstance() {
        if (instance == null) {
            instance = new LoyaltyOfferManager();
        }
        return instance;
    }

    /**
     * Loads the offers and delivers them sorted, then syncs them and delivers the sorted result
     * of the sync.
     *
     * @param listener A listener which gets the sorted offers
     */
    public static void loadSortedOffers(final BaseCallback<? extends List<? extends MyOffer>> listener) {
        // The caller can hear twice: once with the sorted loaded offers, then again with the
        // sorted result of the sync.
        OfferUtils.loadOffers(new OffersListener(listener));
    }

    /**
     * Holds the caller's listener so SortedOffersCallback can reach it through this parent after
     * the sync.
     */
    static final class OffersListener extends DataCallback<List<LoyaltyOffer>> {

        final BaseCallback<? extends List<? extends MyOffer>> listener;

        OffersListener(BaseCallback<? extends List<? extends MyOffer>> listener) {
            this.listener = listener;
        }

        @Override
        public void onData(List<LoyaltyOffer> offers) {
            // Sorts the passed list in place, so the caller receives the same list object,
            // reordered.
            Collections.sort(offers, new MyOffer.Comparator());
            ListenerTracker.deliverResult(listener, offers);

            // The sync starts only after the first delivery, so the listener always sees the
            // loaded offers before any synced ones.
            OfferUtils.syncOffers(offers, new SortedOffersCallback(this));
        }

        @Override
        public void onFailure(ServiceError error) {
            ListenerTracker.deliverFailure(listener, error);
        }
    }

    /**
     * Returns true if loyalty offers are enabled for the current market
     */
    public static boolean isOffersEnabled() {
        // One of the three loyalty features must be on and the market must also enable loyalty
        // offers; either half alone gives false.
        return (AppConfig.isFeatureEnabled(FeatureEnum.SOL) || AppConfig.isFeatureEnabled(FeatureEnum.Sampus2) || AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) && AppConfig.getConfig().isSolLoyaltyOffersEnabled();
    }

    /**
     * Fetches the Shell logged in user's access to personalized offers
     *
     * @param callback A callback which notifies the caller when the opt in status is known
     */
    public static void checkPersonalisedOffersOptIn(final SimpleCallback<Boolean> callback) {
        // Without both a loyalty user and an SSO account the opt-in cannot be read, so the caller
        // gets a failure at once and no result.
        if (MotoristConfig.solUser == null || SsoBusiness.getInstance().getAccount() == null) {
            callback.onFailure(new ServiceError());
            return;
        }

        final SimpleCallback<Boolean> resultCallback = new SimpleCallback<Boolean>() {
            @Override
            public void onResult(Boolean optIn) {
                // A null (not set) status counts as opted out in opt-in markets.
                boolean showPersonalisedOffers = optIn != null ? optIn : false;

                if (!AppConfig.getConfig().isOptInMarket()) {
                    // Disable "NOT_SET" state if opt-in is not required for the current market
                    showPersonalisedOffers = optIn == null || optIn;
                }

                callback.onResult(showPersonalisedOffers);
            }
        };

        // With loyalty enabled in Dynamo the consent comes straight from the SSO account;
        // otherwise it is fetched as a flag.
        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()) {
            resultCallback.onResult(SsoBusiness.getInstance().getAccount().getConsents().getLoyaltyOptIn());
        } else {
            RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, new SimpleCallback<RobbinsFlagState>() {
                @Override
                public void onResult(RobbinsFlagState flagState) {
                    // NOT_SET maps to null so resultCallback can apply the market rule; any state
                    // other than ACCEPTED counts as false.
                    Boolean optIn = flagState == RobbinsFlagState.NOT_SET ? null : flagState == RobbinsFlagState.ACCEPTED;

                    resultCallback.onResult(optIn);
                }
            });
        }
    }

    /**
     * Accepts the given promotion.
     *
     * @param offer    Loyalty offer to accept
     * @param listener A listener which is notified upon completion of the action, or upon failure
     */
    public static void acceptPromotion(final LoyaltyOffer offer, final RefreshCallback<LoyaltyOffer> listener) {

        final String promotionId = offer.getPromotionId();
        RefreshCallback<Object> workflowListener = new RefreshCallback<Object>(listener) {

            @Override
            public void onRefresh(Object result) {
                ListenerTracker.deliverData(listener, offer);
            }
        };

        LoyaltyAcceptPromoParam params = new LoyaltyAcceptPromoParam();
        // Needs a logged in loyalty user; a null solUser throws here.
        params.setCardId(MotoristConfig.solUser.getAvailableCardId());
        params.setPromoCode(promotionId);

        // Accept date is sent as whole seconds since the epoch, e.g. 1700000000123 ms becomes
        // "1700000000".
        long epoch = new Date().getTime() / 1000;
        params.setAcceptDate(Long.toString(epoch));
        SsoPromoActions.acceptPromo(params, new PromoAcceptCallback(workflowListener, promotionId, workflowListener));
    }

}

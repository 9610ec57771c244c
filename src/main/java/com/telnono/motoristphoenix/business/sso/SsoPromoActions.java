/*
 * Sends promotion listing and acceptance to one of two backends. The SSO backend is used when an
 * SSO account exists, SSO is enabled and the Loyalty service is enabled: a public token is fetched
 * first, then the SSO web service is called with its API token. The legacy request is used when a
 * legacy user is set and the Loyalty service is disabled. Otherwise the listener gets an empty
 * ServiceError. Results from either backend go straight to the caller's listener.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.MotoristConfig;
import app.loyalty.request.LoyaltyActivePromotionsRequest;
import request.UiRequestListener;
import request2.CallbackResponseListener;
import request2.OnlineResponseListener;
import app.ui.util.ListenerTracker;
import com.telnono.motoristphoenix.service.loyalty.acceptpromo.LoyaltyAcceptPromoParam;
import com.telnono.motoristphoenix.service.loyalty.acceptpromo.LoyaltyAcceptPromoWebService;
import com.telnono.motoristphoenix.service.loyalty.acceptpromo.SsoLoyaltyAcceptPromoWebService;
import com.telnono.motoristphoenix.service.loyalty.listactivepromotions.LoyaltyListActivePromotionsParam;
import com.telnono.motoristphoenix.service.loyalty.listactivepromotions.PromotionWrapper;
import com.telnono.motoristphoenix.service.loyalty.listactivepromotions.SsoListActivePromotionsWebService;
import com.telnono.motoristphoenix.service.sso.SsoPostPublicTokenService;
import com.telnono.motoristphoenix.service.sso.SsoServiceSingleton;
import error.ServiceError;

/**
 * Promo related actions.
 */
public final class SsoPromoActions
{
    /**
     * List the current active promotions.
     *
     * @param param    The param of the request.
     * @param listener The listener to use.
     */
    public static void listActivePromotions(final LoyaltyListActivePromotionsParam param, final CallbackResponseListener<PromotionWrapper, ?> listener) {
        // With no SSO account, a legacy user set and the Loyalty service enabled, neither branch
        // matches and the request fails.
        if (SsoBusiness.getInstance().account != null && SsoBusiness.isSsoEnabled() &&
                SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()) {
            SsoServiceSingleton.getInstance();
            new SsoPostPublicTokenService().execute(null, new UiRequestListener<SsoPostPublicTokenService.Response>() {
                @Override
                public final void onSuccessUi(SsoPostPublicTokenService.Response response) {
                    // The SSO call ignores param and identifies the user by the stored account
                    // uid.
                    new SsoListActivePromotionsWebService().execute(
                            new SsoListActivePromotionsWebService.Param(SsoBusiness.getInstance().account.getUid(), response.getApiToken()), listener);
                }

                @Override
                public final void onFailure(ServiceError error) {
                    // A token failure ends the request, and the promotion service is never called.
                    ListenerTracker.deliverFailure(listener, error);
                }
            });
        } else if (MotoristConfig.solUser != null && !SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()) {
            // The listener is cast to the older listener type that this request expects.
            new LoyaltyActivePromotionsRequest().execute(param, (request.BaseRequestListener) listener);
        } else {
            ListenerTracker.deliverFailure(listener, new ServiceError());
        }
    }

    /**
     * Accept one promotion.
     *
     * @param promoCode The param holding the promo code and the accept date.
     * @param listener  The listener that will handle the callback.
     */
    public static void acceptPromo(final LoyaltyAcceptPromoParam promoCode, final OnlineResponseListener<Object> listener) {
        if (SsoBusiness.getInstance().account != null && SsoBusiness.isSsoEnabled() &&
                SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()) {
            SsoServiceSingleton.getInstance();
            new SsoPostPublicTokenService().execute(null, new UiRequestListener<SsoPostPublicTokenService.Response>() {
                @Override
                public final void onSuccessUi(SsoPostPublicTokenService.Response response) {
                    // Only the promo code and accept date are taken from the param, together with
                    // the fresh API token.
                    new SsoLoyaltyAcceptPromoWebService().execute(new SsoLoyaltyAcceptPromoWebService.Param(promoCode.getPromoCode(),
                            promoCode.getAcceptDate(), response.getApiToken()), listener);
                }

                @Override
                public final void onFailure(ServiceError error) {
                    // Token failures go to the same listener that would receive the accept result.
                    ListenerTracker.deliverFailure(listener, error);
                }
            });
        } else if (MotoristConfig.solUser !=null && !SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()) {
            // The legacy service takes the param as given.
            new LoyaltyAcceptPromoWebService().execute(promoCode, listener);
        } else {
            // Same outcome as in listActivePromotions when no backend applies.
            ListenerTracker.deliverFailure(listener, new ServiceError());
        }
    }
}

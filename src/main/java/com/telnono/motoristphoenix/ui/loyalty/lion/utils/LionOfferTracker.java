/*
 * Sends offer-related analytics events through AnalyticsTracker, each carrying an "LOD SDK
 * version" parameter of "v2", and also provides the alignToStep arithmetic helper. The
 * activation-fail and offer-expired events add the offer id and the loyalty card id, read through
 * SsoBusiness's account chain.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.utils;

import analytics2.AnalyticsTracker;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;

import java.util.HashMap;

/**
 * The Lion offer tracker
 *
 *
 */
public final class LionOfferTracker {

    /**
     * Returns the last value reachable from number towards aligned with the given step.
     */
    public static final int alignToStep(int number, int aligned, int step) {
        int absStep;
        int modInv;
        // For a positive step, when number is below aligned, aligned moves down by the smallest
        // amount that makes it congruent to number modulo step; otherwise aligned is returned
        // unchanged. Example: number 3, aligned 10, step 4 gives remainders 2 and 3, diff (2-3)%4
        // = -1, which normalizes to 3, so the result is 7.
        if (step > 0) {
            if (number < aligned) {
                modInv = aligned % step;
                // Negative remainders are shifted up by step so that both remainders lie in
                // 0..step-1, which keeps diff within -(step-1)..step-1 before it is normalized.
                int alignedRem = modInv < 0 ? modInv + step : modInv;
                int numberMod = number % step;
                int diff = (alignedRem - (numberMod < 0 ? numberMod + step : numberMod)) % step;
				aligned -= diff < 0 ? diff + step : diff;
            }
            return aligned;
        } else if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        } else if (number > aligned) {
            absStep = -step;
            modInv = number % absStep;
            int numberRem = modInv < 0 ? modInv + absStep : modInv;
            int alignedMod = aligned % absStep;
            int diff = (numberRem - (alignedMod < 0 ? alignedMod + absStep : alignedMod)) % absStep;
			aligned += diff < 0 ? diff + absStep : diff;
        }
        return aligned;
    }

	/**
	 * Tracks an activation failure.
	 *
	 * @param offer the offer.
	 * @param errorCode Error code.
	 * */
	public static void trackActivationFail(LionOffer offer, int errorCode) {
		HashMap<String, String> params = new HashMap<>();
		params.put("offerId", String.valueOf(offer.getId()));
		params.put("errorCode", String.valueOf(errorCode));
		params.put("customerId", SsoBusiness.getInstance().getAccount().getLoyalty().getCardId());
		// The same "v2" version parameter goes on every event this class sends.
		params.put("LOD SDK version", "v2");
		AnalyticsTracker.getInstance().addEventParams("ActivationFail", params);
	}

    /** Tracks a no content.
	 *
	 * @param errorCode Error code.
	 * */
	public static void trackNoContent(int errorCode) {
		// No offer is involved, so this event carries neither an offer id nor a customer id.
		HashMap<String, String> params = new HashMap<>();
		params.put("errorCode", String.valueOf(errorCode));
		params.put("LOD SDK version", "v2");
		AnalyticsTracker.getInstance().addEventParams("NoContent", params);
	}

    /** Track when an offer is expired.
	 *
	 * @param offer the offer.
	 * */
	public static void trackOfferExpired(LionOffer offer) {
		HashMap<String, String> params = new HashMap<>();
		params.put("offerId", String.valueOf(offer.getId()));
		// Uses the same parameters as trackActivationFail, minus the error code.
		params.put("customerId", SsoBusiness.getInstance().getAccount().getLoyalty().getCardId());
		params.put("LOD SDK version", "v2");
		AnalyticsTracker.getInstance().addEventParams("OfferExpired", params);
	}
}

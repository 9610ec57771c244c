/*
 * Reads four feedback switches from JSON and answers questions about them: whether each channel is
 * on, whether any is on, and whether at least two are on. A switch counts as on only when its
 * field is Boolean.TRUE, so a missing key or false both mean off. The aggregate checks call the
 * four single checks, so they follow the same rule.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class TellShellConfig {

    @SerializedName("application_feedback")
    private Boolean applicationFeedback;
    @SerializedName("station_feedback")
    private Boolean stationFeedback;
    @SerializedName("loyalty_feedback")
    private Boolean loyaltyFeedback;
    @SerializedName("mpp_feedback")
    private Boolean mppFeedback;

    /**
     * Counts the enabled channels one by one; with application and loyalty on, the count is 2 and
     * the result is true, while with only station on, the count is 1 and the result is false.
     */
    public boolean isAtLeastTwoEnabled() {
        int numberEnabled = 0;
        if(isApplicationFeedback()) {
            numberEnabled++;
        }

        if(isStationFeedback()) {
            numberEnabled++;
        }

        if(isLoyaltyFeedback()) {
            numberEnabled++;
        }

        if(isMppFeedback()) {
            numberEnabled++;
        }

        return numberEnabled >= 2;
    }

    public boolean isApplicationFeedback() {
        // The field is compared with Boolean.TRUE, so null and FALSE both give false without
        // unboxing.
        return applicationFeedback == Boolean.TRUE;
    }

    public boolean isEitherEnabled() {
        // True when one or more of the four channels is enabled; short-circuits at the first
        // enabled one.
        return isApplicationFeedback() || isStationFeedback() || isLoyaltyFeedback() || isMppFeedback();
    }

    public boolean isLoyaltyFeedback() {
        return loyaltyFeedback == Boolean.TRUE;
    }

    public boolean isMppFeedback() {
        return mppFeedback == Boolean.TRUE;
    }

    public boolean isStationFeedback() {
        return stationFeedback == Boolean.TRUE;
    }

    @Override
    public String toString() {
        return "TellShellConfig [applicationFeedback=" + applicationFeedback + ", stationFeedback=" + stationFeedback +
                ", loyaltyFeedback=" + loyaltyFeedback + ", mppFeedback=" + mppFeedback + "]";
    }
}

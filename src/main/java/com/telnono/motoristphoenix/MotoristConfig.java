package com.telnono.motoristphoenix;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.frnv2.FrnV2FrnUser;
import com.telnono.motoristphoenix.model.frnv2.FrnV2Token;
import com.telnono.motoristphoenix.model.loyalty.SolUser;

import config.AppConfig;
import urbanairship.PushTagManager;
import analytics2.AnalyticsTracker;

public final class MotoristConfig extends AppConfig {

    /**
     * The frn user.
     */
    public static FrnV2FrnUser frnUser;

    /**
     * The frn token.
     */
    public static FrnV2Token frnToken;

    /**
     * The SOL user.
     */
    public static SolUser solUser;

    public static boolean signedIn;

    /**
     * Checks whether an frn user with a member token is kept while SSO is disabled.
     *
     * @return True if such an frn user is kept, false otherwise.
     */
    public static boolean isSignedIn() {
        // True only with SSO off and a stored frn user holding a member token; with SSO on this is
        // always false.
        if (!SsoBusiness.getInstance().isSsoEnabled() && frnUser != null && frnUser.getFrnV2MemberToken() != null) {
            return true;
        }
        SsoBusiness.getInstance().isSsoEnabled();
        return false;
    }

    /**
     * Set and keep the frn user.
     *
     * @param user The frn user.
     */
    public static void setFrnUser(FrnV2FrnUser user) {
        frnUser = user;
        // Stays null when the user is cleared, which clears the tracking id.
        LoyaltySignedInType type = null;
        if (frnUser != null) {
            type = LoyaltySignedInType.FRN;
        }
        AnalyticsTracker.getInstance().setTrackingId(type != null ? type.name() : null);
        // Tags and alias are refreshed after the field is set, so they see the new user.
        PushTagManager.updateTags();
        PushTagManager.updateAlias();
    }

    /**
     * Set and keep the sol user.
     *
     * @param user The sol user.
     */
    public static void setSolUser(SolUser user) {
        // Setting either user overwrites the tracking id written by the other setter.
        solUser = user;
        LoyaltySignedInType type = null;
        if (solUser != null) {
            type = LoyaltySignedInType.SOL;
        }
        AnalyticsTracker.getInstance().setTrackingId(type != null ? type.name() : null);
        PushTagManager.updateTags();
        PushTagManager.updateAlias();
    }

    /**
     * Enum of loyalty types.
     */
    private enum LoyaltySignedInType {

        /**
         * The sol signed in type.
         */
        SOL,

        /**
         * The Frn signed in type.
         */
        FRN;

    }
}

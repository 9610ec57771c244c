/*
 * Lists the screens a deep link can target and turns a textual type name from push or intent data
 * into a constant.
 */
package com.cynovia.common.model.urbanairship;

public enum DeepLinkType {
    ShopOfferDetails,
    LoyaltyOfferDetails,
    NewsDetails,
    ProductsDetails,
    CvpDashboardCard,
    CvpMainScreen,
    VehicleDetails,
    MobilePayments,
    SoldaniaNewRoute,
    MelveToFromActivation,
    SoldaNiaFromActivation, MelveToFromDecommission, DriveChallenge, Videos360Details, LoyaltyPanel, FuagGeofenceNotification, SsoEmailVerification
    , Badges, SolResetPasswordLoggedOut, SolResetPasswordLoggedIn, RalveTor, MyOffers, TellShell, Smiles, HTML5BoxA, HTML5BoxB, HTML5BoxC, HTML5BoxD, SSO, PullUpBar, MobilePaymentsError
    , GoPlusCard, GoPlusLanding, GoPlusAllMB, GoPlusReward, GoPlusTrx;

    /**
     * Matching is exact and case-sensitive on the constant name, and "ShopOfferDetailsV2" is
     * accepted as an alias for ShopOfferDetails. Any other string, including null, returns null
     * instead of throwing as valueOf would.
     */
    public static DeepLinkType fromString(String name){
        for (DeepLinkType deeplinkType : DeepLinkType.values()) {
            if (deeplinkType.name().equals(name)) {
                return deeplinkType;
            }
        }

        if("ShopOfferDetailsV2".equals(name)){
            return DeepLinkType.ShopOfferDetails;
        }

        return null;
    }
}

/*
 * Lists fixed context-data values; value() returns the string stored in the map, usually under a
 * key from AdobeCustomContextKey.
 */
package com.cynovia.common.util.adobeanalytics;

public enum AdobeCustomContextValue {

    // Fuel Tracker
    VisitBoost("Visit Boost"),
    RewardUnlocked("Reward unlocked"),
    ProgressIndicator("Progress indicator"),
    TrackerNoData("No Data"),

    //Sources
    Motorist ("Motorist"),
    RalveTor("Motorist_RalveTor"),
    Settings("Motorist_Settings"),

    //Dashboard cards
    Cylero360("360 Videos"),
    MyOffers("My Offers"),
    NewsAndProducts("News & Products"),
    DriversClub("Shell Drivers Club"),
    NoRewardTracker("Fuel Tracker"),
    NoStation("NoStationFound"),

    //Sources
    Shake("Shake"),

    // Go+
    Rewards("Rewards"),
    RewardsDetail("RewardsDetail"),
    Dashboard("Dashboard"),

    // Cvp
    CVPButton("CVPButton"),

    // SDC
    Offer("Offer"),
    MemberBenefits("Member benefits"),
    /**
     * Carries the same string as Rewards, so the two cannot be told apart once sent.
     */
    FuelRewards("Rewards"),

    // Help
    Help("Help Section"),

    // Menu
    Menu("Menu"),

    GoPlusOverview("Landing page"),

    CarFilter("vehicleTypeCars"),
    TruckFilter("vehicleTypeTrucks"),
    SingleCard("cardholderTypeSingle"),
    MultiCard("cardholderTypeMulti"),

    // Main Menu
    GoPlus("GoPlus"),

    // Payments
    Payments("Payments"),
    /**
     * Sent as the string "1", not a number, because value() returns a String.
     */
    PaymentsShellAppPurchaseValue("1"),
    PaymentsFuelingValueAreaNew("Post-Safety message & New"),
    PaymentsFuelingValueAreaConfirmation("Confirmation Screen"),
    /**
     * Same string as GoPlusOverview; only the key it is paired with tells them apart in reports.
     */
    PaymentsFuelingValueAreaLandingPage("Landing page"),

    //S.O.L
    SOLLoyalty("solloyalty"),
    /**
     * The trailing comma before the semicolon is legal Java and declares no extra constant.
     */
    ;

    private String contextData;

    AdobeCustomContextValue(String contextData) {
        this.contextData = contextData;
    }

    public String value() {
        return contextData;
    }
}

/*
 * Lists the context-data keys for event- and screen-specific fields; actionName() gives the string
 * that ContextDataMap stores as the key, paired with an AdobeCustomContextValue or a plain string.
 */
package com.cynovia.common.util.adobeanalytics;

public enum AdobeCustomContextKey {

    // Loyalty
    FuelTrackerType("shellapp_loyalty_fueltrackerType"),

    // Station locator
    RalveTorName("shellapp_ralvetor_name"),
    RalveTorFilter("shellapp_ralvetor_filter"),
    RalveTorSearchValue("shellapp_ralvetor_searchvalue"),
    /**
     * Same string as the RalveTorError event name, but this one is used as a context key.
     */
    RalveTorError("shellapp_ralvetor_error"),
    ScanType("shellapp_loyalty_scanType"),

    CarouselType("shellapp_loyalty_carousel_type"),
    OfferName("shellapp_loyalty_offer_name"),
    OffertType("shellapp_loyalty_offer_type"),

    // SDC
    SDCClickArea("shellapp_loyalty_SDC_clickarea"),

    // Station
    StationName("shellapp_stationname"),
    SDCClick("shellapp_SDC_clickarea"),
    MenuClick("shellapp_menu_clickarea"),

    // Help
    HelpQuestionId("shellapp_loyalty_questionname"),

    // Dashboard
    DashboardCardClick("shellapp_dashboard_clickarea"),

    // Settings
    SettingsClickArea("shellapp_settings_clickarea"),
    /**
     * Same string as the default push-state key in AdobeCommonContextData, so a value set under it
     * overrides the default when a state is sent.
     */
    PushState("shellapp_settings_pushstate"),

    //Other
    cvp("shellapp_cvp"),
    /**
     * Differs only in letter case from the default user-id key, and HashMap keys are
     * case-sensitive, so both entries are kept side by side.
     */
    userId("shellapp_userID"),
    partnerId("shellapp_partnerid"),

    PaymentType("shellapp_payment_type"),
    /**
     * PaymentValue and PaymentsFuelingMaxValue are separate keys whose strings differ only by
     * payments versus payment.
     */
    PaymentValue("shellapp_payments_maxvalue"),
    PaymentAuthType("shellapp_payments_authType"),
    PaymentsShellAppPurchase("shellapp_purchase"),
    PaymentsShellAppPurchaseId("shellapp_purchaseid"),
    CurrencyCode("shellapp_currencyCode"),
    PaymentsFuelingMaxValue("shellapp_payment_maxvalue"),
    PaymentsFuelingValueArea("shellapp_payment_setarea")
    ;

    private String actionName;

    AdobeCustomContextKey(String actionName){
        this.actionName = actionName;
    }

    public String actionName() {
        return actionName;
    }

}

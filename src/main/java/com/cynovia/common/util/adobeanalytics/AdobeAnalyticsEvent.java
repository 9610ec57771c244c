/*
 * Names the custom actions reported to the Adobe Mobile Analytics SDK, each constant holding the
 * action string passed to Analytics.trackAction. Unlike the screen states in AdobeAnalyticsState,
 * actions carry only the context data the caller supplies; the default fields from
 * AdobeAnalyticsHelper.createDefaultContextData are not added here.
 */
package com.cynovia.common.util.adobeanalytics;

import com.adobe.mobile.Analytics;

public enum AdobeAnalyticsEvent {

    //General events
    NavigateStation("NavigateStation"),
    RecordDriveJourney("RecordDriveJourney"),
    FinishFuaGTransaction("FinishFuaGTransaction"),

    // Dashboard Events
    DashboardClick("shellapp_dashboard_click"),

    //Settings Events
    SettingsClick("shellapp_settings_click"),
    PushOptChanged("shellapp_settings_push_change"),

    //Station Locator Events
    RalveTorSearchResultDashboard("shellapp_ralvetor_search_result_dashboard"),
    RalveTorDashboardNavigationClick("shellapp_ralvetor_dashboard_navigate"),
    RalveTorDetails("shellapp_ralvetor_details"),
    RalveTorSearchUsage("shellapp_ralvetor_search_result_manual"),
    RalveTorSearchHere("shellapp_ralvetor_searchhere"),
    RalveTorCurrentLocation("shellapp_ralvetor_currentlocation"),
    RalveTorNavigate("shellapp_ralvetor_details_navigate"),
    RalveTorFilter("shellapp_ralvetor_quickfilter"),
    RalveTorListClick("shellapp_ralvetor_list_click"),
    RalveTorFilterListClick("shellapp_ralvetor_checkfilter"),
    RalveTorAddFavorite("shellapp_ralvetor_details_favourite_save"),
    RalveTorRemoveFavorite("shellapp_ralvetor_details_favourite_remove"),
    RalveTorShareStation("shellapp_ralvetor_details_share"),
    RalveTorSearchClear("shellapp_ralvetor_search_clear"),
    RalveTorSearchCancelled("shellapp_ralvetor_search_cancels"),
    RalveTorSearchRecent("shellapp_ralvetor_search_recent"),
    RalveTorSearchResultClick("shellapp_ralvetor_search_result"),
    RalveTorNearestStationClicked("shellapp_ralvetor_search_nearest"),
    RalveTorNoStations("shellapp_ralvetor_nostations"),
    RalveTorNoLocation("shellapp_ralvetor_nolocationservice"),
    RalveTorSearchAuto("shellapp_ralvetor_search_result_auto"),
    RalveTorError("shellapp_ralvetor_error"),

    //Partner Events
    PartnerClick("shellapp_partner_click"),

    //Loyalty Events
    ScanCard("shellapp_loyalty_scancard"),
    CarouselSwipe("shellapp_loyalty_carousel_Swipe"),
    CarouselClick("shellapp_loyalty_carousel_click"),
    OfferActivated("shellapp_loyalty_offer_activated"),
    OfferDeActivated("shellapp_loyalty_offer_deactivated"),
    SDCClick("shellapp_loyalty_SDC_click"),
    SDCFutureClick("shellapp_SDC_click"),
    Station("shellapp_loyalty_Station"),
    NearestStation("shellapp_loyalty_nearestStation"),
    CondictionsClick("shellapp_loyalty_tandcs"),
    MenuClick("shellapp_menu_click"),
    HelpItemClick("shellapp_loyalty_helpclick"),

    PaymentsAuthorisationError("shellapp_payments_authError"),
    /**
     * These two strings start with a capital letter, unlike most others, and are reported exactly
     * as written.
     */
    PaymentsSetFuelingValue("Shellapp_Payment_Setvalue"),
    PaymentsViewReceipt("Shellapp_Payments_Viewreceipt");

    /**
     * The action name sent to the SDK, which can differ from the constant name;
     * RalveTorSearchUsage, for example, reports the string ending in search_result_manual.
     */
    private String eventName;

    AdobeAnalyticsEvent(String actionName) {
        this.eventName = actionName;
    }

    /**
     * Passes params to the SDK as is, so its keys must already be context-data names, such as
     * those from AdobeCustomContextKey.actionName() stored by ContextDataMap.
     */
    public void send(AdobeAnalyticsHelper.ContextDataMap params){
        Analytics.trackAction(eventName, params);
    }

    /**
     * Sends the action with a null context-data map, adding no fields at all.
     */
    public void send(){
        send(null);
    }
}

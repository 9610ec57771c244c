/*
 * Names the screen states reported to the Adobe Mobile Analytics SDK through Analytics.trackState.
 * Every send adds the default context data from AdobeAnalyticsHelper.createDefaultContextData,
 * built fresh per call, merged with any map the caller supplies. An optional argument fills a %s
 * placeholder in the state name before it is sent.
 */
package com.cynovia.common.util.adobeanalytics;

import com.adobe.mobile.Analytics;

public enum AdobeAnalyticsState {


    // Menu
    MotoristDashboardCards("Motorist Dashboard Cards"),
    MotoristMenu("Motorist Menu"),
    MotoristSettingsMain("Motorist Settings Main"),
    MotoristRalveTor("Motorist Station Locator"),
    MotoristStationListPage("Motorist Station List Page"),
    MotoristStationFilterPage("Motorist Station Filter Page"),
    MotoristStationDetailsPage("Motorist Station Details Page"),
    MotoristStationSearch("Motorist Station Search"),
    MotoristStationFavourites("Motorist Station Favourites"),
    MotoristStationFeedback("Motorist Station Feedback"),

    GoPlusDashboard("Go plus Dashboard"),
    GoPlusMenu("Go plus Menu"),
    GoPlusOverView("Go plus Landing Page"),
    GoPlusCard("Go plus View Card"),
    GoPlusRewardsSeeAll("Go Plus Rewards See all"),
    GoPlusRewardDetail("Go Plus Rewards Detail"),
    GoPlusTracker("Go Plus Fuel Tracker"),
    GoPlusMemberBenefitsSeeAll("Go Plus Member Benefits See All"),
    GoPlusMemberBenefitsDetail("Go Plus Member Benefits Detail"),
    GoPlusVisitBoost("Go Plus Visit Boost"),
    GoPlusTransactions("Go Plus Transactions See All"),
    GoPlusTransactionsDetail("Go Plus Transaction Detail"),
    GoPlusSDC("SDC Future"),
    GoPlusHelp("Go Plus Help"),

    //Payments Journey
    PaymentsConfirmAndPay("Confirm_And_Pay"),
    PaymentsEnterPumpNumber("Enter_Pump_Number"),
    PaymentsMultipleSelectStation("Select_Station"),
    PaymentsMultipleStationsFound("Multiple_Stations_Found"),
    PaymentsSingleStationFound("Station_Found"),
    PaymentsAuthorisePayment("Authorise_Payment"),
    PaymentsErrorCancelledBySite("Payments_Cancelled_by_site"),
    PaymentsErrorTimeout("Payments_Timeout"),
    PaymentsErrorPaymentIssue("Payments_Payment_Issue"),
    PaymentsErrorTechnicalIssue("Payments_Technical_issue"),
    PaymentsErrorInvalidCode("Payments_Pump_Issue"),
    PaymentsErrorConnectivityIssue("Payments_Connectivity_issue"),
    PaymentsErrorFuelDispensed("Payments_Fuel_dispensed"),
    PaymentsLocatingStation("Locating_Station"),
    PaymentsCancelConfirmed("Cancel_Fuel_Confirmed"),
    PaymentsStartFueling("Start_Fueling"),
    PaymentsCancelRejected("Cancel_Fuel_Rejected"),
    PaymentsCompletedTransaction("Completed_Transaction"),
    PaymentsCheckingPump("Checking_Pump"),
    PaymentsSetFuelingValue("Set_Fueling_Value"),
    /**
     * The only name here with a %s placeholder, filled by send's formatString; send(map, "2")
     * reports "Safety_Message_2".
     */
    PaymentsSafetyMessage("Safety_Message_%s"),
    PaymentsLandingPage("Payments_Landing_Page"),

    SOLDashboard("SOL Dashboard")
    ;

    private String stateName;

    AdobeAnalyticsState(String name) {
        this.stateName = name;
    }

    /**
     * Reports the unformatted state name with the defaults plus contextData.
     */
    public void send(AdobeAnalyticsHelper.ContextDataMap contextData){
        send(contextData, null);
    }

    public void send(AdobeAnalyticsHelper.ContextDataMap contextData, String formatString){
        // Defaults go in first and the caller's map second, so a caller key equal to a default key
        // wins; AdobeCustomContextKey.PushState, for example, replaces the default push-state
        // value.
        AdobeAnalyticsHelper.ContextDataMap mergedContextData = new AdobeAnalyticsHelper.ContextDataMap();
        if(contextData!=null){
            mergedContextData.putAll(AdobeAnalyticsHelper.createDefaultContextData());
            mergedContextData.putAll(contextData);
        }else{
            // With no caller map, the freshly built default map is used directly.
            mergedContextData = AdobeAnalyticsHelper.createDefaultContextData();
        }
        // A null formatString skips formatting; for names without a placeholder, String.format
        // ignores the extra argument and returns the name unchanged.
        if(formatString==null)
            Analytics.trackState(stateName, mergedContextData);
        else
            Analytics.trackState(String.format(stateName,formatString), mergedContextData);
    }

    /**
     * Sends with only the default context data.
     */
    public void send(){
        send(null);
    }

}

package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Text strings for the connected-car fuelling flow: splash, safety notice, station choice,
 * confirmation, progress, receipt, prompts and errors. Each field is bound by the JSON key in its
 * annotation.
 */
public class ConnectedCar {
    @JsonName("splash_title")
    public String splashTitle;
    @JsonName("start_button_title")
    public String startButtonTitle;
    @JsonName("safety_message_title")
    public String safetyMessageTitle;
    @JsonName("safety_message_subtitle")
    public String safetyMessageSubtitle;
    @JsonName("safety_message_content")
    public String safetyMessageContent;
    @JsonName("fuelling_value_title")
    public String fuellingValueTitle;
    @JsonName("fuelling_value_subtitle")
    public String fuellingValueSubtitle;
    /**
     * The field names drop the "splash_" prefix of their keys, so look these up by key.
     */
    @JsonName("splash_loading_location")
    public String loadingLocation;
    @JsonName("splash_loading_payments")
    public String loadingPayments;
    @JsonName("configure_fuelling_value")
    public String configureFuellingValue;
    @JsonName("start_fuelling_title")
    public String startFuellingTitle;
    @JsonName("start_fuelling_subtitle")
    public String startFuellingSubtitle;
    @JsonName("nearest_station_title")
    public String nearestStationTitle;
    @JsonName("nearest_station_within")
    public String nearestStationWithin;
    @JsonName("closest_station_bottom_text")
    public String closestStationBottomText;
    @JsonName("confirmation_title")
    public String confirmationTitle;
    @JsonName("confirmation_subtitle")
    public String confirmationSubtitle;
    @JsonName("confirmation_pump_label")
    public String confirmationPumpLabel;
    @JsonName("confirmation_payment_method_label")
    public String confirmationPaymentMethodLabel;
    @JsonName("confirmation_fuelling_label")
    public String confirmationFuellingLabel;
    @JsonName("confirmation_change_station")
    public String confirmationChangeStation;

    /**
     * The "one" and "more" confirmation pairs are alternatives, and the caller picks one by count.
     */
    @JsonName("confirmation_fuelling_value")
    public String confirmationFuellingValue;
    @JsonName("confirmation_one_title")
    public String confirmationOneTitle;
    @JsonName("confirmation_one_subtitle")
    public String confirmationOneSubtitle;
    @JsonName("confirmation_more_title")
    public String confirmationMoreTitle;
    @JsonName("confirmation_more_subtitle")
    public String confirmationMoreSubtitle;

    @JsonName("cancel_fuelling_popup_title")
    public String cancelFuellingPopupTitle;
    @JsonName("fuelling_value_description1")
    public String fuellingValueDescription1;
    @JsonName("fuelling_value_description2")
    public String fuellingValueDescription2;
    @JsonName("thank_you_title")
    public String thankYouTitle;
    @JsonName("thank_you_subtitle")
    public String thankYouSubtitle;
    @JsonName("receipt_button_text")
    public String receiptButtonText;
    @JsonName("transaction_details_receipt_title")
    public String transactionDetailsReceiptTitle;

    /**
     * Prompts for cases that stop fuelling before it starts: not signed in, location disabled,
     * account blocked and no payment method.
     */
    @JsonName("not_authenticated_user_prompt_title")
    public String notAuthenticatedUserPromptTitle;
    @JsonName("not_authenticated_user_prompt_description")
    public String notAuthenticatedUserPromptDescription;
    @JsonName("disabled_location_prompt_title")
    public String disabledLocationPromptTitle;
    @JsonName("disabled_location_prompt_description")
    public String disabledLocationPromptDescription;
    @JsonName("blocked_account_prompt_description")
    public String blockedAccountPromptDescription;
    @JsonName("not_payment_method_prompt_title")
    public String notPaymentMethodPromptTitle;
    @JsonName("not_payment_method_prompt_description")
    public String notPaymentMethodPromptDescription;

    @JsonName("generic_error_title")
    public String genericErrorTitle;
    /**
     * The field name differs in spelling from the key "generic_error_subtitle". Only the key must
     * match the JSON, so the field can be renamed without breaking the binding.
     */
    @JsonName("generic_error_subtitle")
    public String genericErrorSubitle;

    /**
     * Station and request failure strings; "no_station_found" and "error_not_found_stations" are
     * separate keys with separate text.
     */
    @JsonName("no_station_found_title")
    public String noStationFoundTitle;
    @JsonName("no_station_found_subtitle")
    public String noStationFoundSubtitle;
    @JsonName("request_failed_title")
    public String requestFailedTitle;
    @JsonName("request_failed_subtitle")
    public String requestFailedSubtitle;
    @JsonName("no_internet_connection_title")
    public String noInternetConnectionTitle;
    @JsonName("no_internet_connection_subtitle")
    public String noInternetConnectionSubtitle;
    @JsonName("authorising_subtitle")
    public String authorisingSubtitle;
    @JsonName("authorising_please_wait")
    public String authorisingPleaseWait;
    @JsonName("locating_title")
    public String locatingTitle;
    @JsonName("locating_subtitle")
    public String locatingSubtitle;
    @JsonName("cancelling_screen_title")
    public String cancellingScreenTitle;

    @JsonName("cancellation_failed_title")
    public String cancellationFailedTitle;
    @JsonName("cancellation_failed_subtitle")
    public String cancellationFailedSubtitle;
    @JsonName("vehicle_moving_title")
    public String vehicleMovingTitle;
    @JsonName("vehicle_moving_subtitle")
    public String vehicleMovingSubtitle;
    @JsonName("no_navigation_app_title")
    public String noNavigationAppTitle;
    @JsonName("no_navigation_app_subtitle")
    public String noNavigationAppSubtitle;
    @JsonName("fuelling_cancel_button")
    public String fuellingCancelButton;
    @JsonName("out_of_range_title")
    public String outOfRangeTitle;
    @JsonName("out_of_range_subtitle")
    public String outOfRangeSubtitle;
    @JsonName("didnt_retrieve_stations_title")
    public String didntRetrieveStationsTitle;
    @JsonName("didnt_retrieve_stations_subtitle")
    public String didntRetrieveStationsSubtitle;

    @JsonName("error_not_found_stations_title")
    public String errorNotFoundStationsTitle;
    @JsonName("error_not_found_stations_subtitle")
    public String errorNotFoundStationsSubtitle;

    @JsonName("payment_instrument_error_title")
    public String paymentInstrumentErrorTitle;
    @JsonName("payment_instrument_error_subtitle")
    public String paymentInstrumentErrorSubtitle;

    /**
     * The service-not-available title is shared by two subtitles, one for connected car and one
     * for payments.
     */
    @JsonName("service_not_available_title")
    public String serviceNotAvailableTitle;
    @JsonName("service_not_available_connectedcar_subtitle")
    public String serviceNotAvailableConnectedcarSubtitle;
    @JsonName("service_not_available_payments_subtitle")
    public String serviceNotAvailablePaymentsSubtitle;

    /**
     * The field name drops "_me" from the key; keep the key as written.
     */
    @JsonName("safety_message_dont_show_me_again")
    public String safetyMessageDontShowAgain;

    @JsonName("b2b_payment_method_error_title")
    public String b2bPaymentMethodErrorTitle;
    @JsonName("b2b_payment_method_error_subtitle")
    public String b2bPaymentMethodErrorSubtitle;

    @JsonName("back_button")
    public String backButton;
}

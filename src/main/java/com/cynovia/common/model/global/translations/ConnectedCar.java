/*
 * Holds the localized strings for a fuelling flow, bound by Gson from the JSON keys in the
 * annotations. They cover a splash and safety message, value selection, nearest-station and
 * confirmation steps, cancellation, a thank-you and receipt step, blocking prompts, and a long run
 * of error titles and subtitles. The class has no logic. Every field is a public String that stays
 * null when its key is missing, and the blank lines only group related keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class ConnectedCar {
    @SerializedName("splash_title")
    public String splashTitle;
    @SerializedName("start_button_title")
    public String startButtonTitle;
    @SerializedName("safety_message_title")
    public String safetyMessageTitle;
    @SerializedName("safety_message_subtitle")
    public String safetyMessageSubtitle;
    @SerializedName("safety_message_content")
    public String safetyMessageContent;
    @SerializedName("fuelling_value_title")
    public String fuellingValueTitle;
    @SerializedName("fuelling_value_subtitle")
    public String fuellingValueSubtitle;
    /**
     * Both loading keys carry a splash_ prefix that the field names drop, so search by key rather
     * than by field name.
     */
    @SerializedName("splash_loading_location")
    public String loadingLocation;
    @SerializedName("splash_loading_payments")
    public String loadingPayments;
    @SerializedName("configure_fuelling_value")
    public String configureFuellingValue;
    @SerializedName("start_fuelling_title")
    public String startFuellingTitle;
    @SerializedName("start_fuelling_subtitle")
    public String startFuellingSubtitle;
    @SerializedName("nearest_station_title")
    public String nearestStationTitle;
    /**
     * The nearest_station_within and closest_station_bottom_text keys are separate fields. The
     * class holds only the raw text and formats nothing into it.
     */
    @SerializedName("nearest_station_within")
    public String nearestStationWithin;
    @SerializedName("closest_station_bottom_text")
    public String closestStationBottomText;
    @SerializedName("confirmation_title")
    public String confirmationTitle;
    @SerializedName("confirmation_subtitle")
    public String confirmationSubtitle;
    @SerializedName("confirmation_pump_label")
    public String confirmationPumpLabel;
    @SerializedName("confirmation_payment_method_label")
    public String confirmationPaymentMethodLabel;
    @SerializedName("confirmation_fuelling_label")
    public String confirmationFuellingLabel;
    @SerializedName("confirmation_change_station")
    public String confirmationChangeStation;

    /**
     * The one and more pairs are separate keys for the single and multiple cases, and picking one
     * is not done here.
     */
    @SerializedName("confirmation_fuelling_value")
    public String confirmationFuellingValue;
    @SerializedName("confirmation_one_title")
    public String confirmationOneTitle;
    @SerializedName("confirmation_one_subtitle")
    public String confirmationOneSubtitle;
    @SerializedName("confirmation_more_title")
    public String confirmationMoreTitle;
    @SerializedName("confirmation_more_subtitle")
    public String confirmationMoreSubtitle;

    @SerializedName("cancel_fuelling_popup_title")
    public String cancelFuellingPopupTitle;
    /**
     * The description is split across two numbered keys, each in its own field, and the class does
     * not join them.
     */
    @SerializedName("fuelling_value_description1")
    public String fuellingValueDescription1;
    @SerializedName("fuelling_value_description2")
    public String fuellingValueDescription2;
    @SerializedName("thank_you_title")
    public String thankYouTitle;
    @SerializedName("thank_you_subtitle")
    public String thankYouSubtitle;
    @SerializedName("receipt_button_text")
    public String receiptButtonText;
    @SerializedName("transaction_details_receipt_title")
    public String transactionDetailsReceiptTitle;

    /**
     * Each blocking prompt has a title and a description, except the blocked-account case, which
     * has only a description key here.
     */
    @SerializedName("not_authenticated_user_prompt_title")
    public String notAuthenticatedUserPromptTitle;
    @SerializedName("not_authenticated_user_prompt_description")
    public String notAuthenticatedUserPromptDescription;
    @SerializedName("disabled_location_prompt_title")
    public String disabledLocationPromptTitle;
    @SerializedName("disabled_location_prompt_description")
    public String disabledLocationPromptDescription;
    @SerializedName("blocked_account_prompt_description")
    public String blockedAccountPromptDescription;
    @SerializedName("not_payment_method_prompt_title")
    public String notPaymentMethodPromptTitle;
    @SerializedName("not_payment_method_prompt_description")
    public String notPaymentMethodPromptDescription;

    @SerializedName("generic_error_title")
    public String genericErrorTitle;
    /**
     * The field genericErrorSubitle is bound to generic_error_subtitle, and code reading it must
     * use that exact field name.
     */
    @SerializedName("generic_error_subtitle")
    public String genericErrorSubitle;

    /**
     * Errors from here on come as title and subtitle pairs. The authorising and cancelling entries
     * break that pattern, with a please-wait text and a lone title.
     */
    @SerializedName("no_station_found_title")
    public String noStationFoundTitle;
    @SerializedName("no_station_found_subtitle")
    public String noStationFoundSubtitle;
    @SerializedName("request_failed_title")
    public String requestFailedTitle;
    @SerializedName("request_failed_subtitle")
    public String requestFailedSubtitle;
    @SerializedName("no_internet_connection_title")
    public String noInternetConnectionTitle;
    @SerializedName("no_internet_connection_subtitle")
    public String noInternetConnectionSubtitle;
    @SerializedName("authorising_subtitle")
    public String authorisingSubtitle;
    @SerializedName("authorising_please_wait")
    public String authorisingPleaseWait;
    @SerializedName("locating_title")
    public String locatingTitle;
    @SerializedName("locating_subtitle")
    public String locatingSubtitle;
    @SerializedName("cancelling_screen_title")
    public String cancellingScreenTitle;

    /**
     * Cancellation failure, vehicle moving, missing navigation app, out of range and failed
     * station retrieval each have a title key and a subtitle key, with a cancel button label among
     * them.
     */
    @SerializedName("cancellation_failed_title")
    public String cancellationFailedTitle;
    @SerializedName("cancellation_failed_subtitle")
    public String cancellationFailedSubtitle;
    @SerializedName("vehicle_moving_title")
    public String vehicleMovingTitle;
    @SerializedName("vehicle_moving_subtitle")
    public String vehicleMovingSubtitle;
    @SerializedName("no_navigation_app_title")
    public String noNavigationAppTitle;
    @SerializedName("no_navigation_app_subtitle")
    public String noNavigationAppSubtitle;
    @SerializedName("fuelling_cancel_button")
    public String fuellingCancelButton;
    @SerializedName("out_of_range_title")
    public String outOfRangeTitle;
    @SerializedName("out_of_range_subtitle")
    public String outOfRangeSubtitle;
    @SerializedName("didnt_retrieve_stations_title")
    public String didntRetrieveStationsTitle;
    @SerializedName("didnt_retrieve_stations_subtitle")
    public String didntRetrieveStationsSubtitle;

    /**
     * The error_not_found_stations_ keys are distinct from the no_station_found_ and
     * didnt_retrieve_stations_ keys, so each of the three cases needs its own JSON entries.
     */
    @SerializedName("error_not_found_stations_title")
    public String errorNotFoundStationsTitle;
    @SerializedName("error_not_found_stations_subtitle")
    public String errorNotFoundStationsSubtitle;

    @SerializedName("payment_instrument_error_title")
    public String paymentInstrumentErrorTitle;
    @SerializedName("payment_instrument_error_subtitle")
    public String paymentInstrumentErrorSubtitle;

    /**
     * One shared title pairs with two subtitles, one for each service, and which subtitle is shown
     * is not decided here.
     */
    @SerializedName("service_not_available_title")
    public String serviceNotAvailableTitle;
    @SerializedName("service_not_available_connectedcar_subtitle")
    public String serviceNotAvailableConnectedcarSubtitle;
    @SerializedName("service_not_available_payments_subtitle")
    public String serviceNotAvailablePaymentsSubtitle;

    /**
     * The key ends in dont_show_me_again while the field is safetyMessageDontShowAgain, and only
     * the annotation links them.
     */
    @SerializedName("safety_message_dont_show_me_again")
    public String safetyMessageDontShowAgain;

    /**
     * The b2b_ pair sits apart from the payment_instrument_error_ pair, giving two separate error
     * texts for payment method problems.
     */
    @SerializedName("b2b_payment_method_error_title")
    public String b2bPaymentMethodErrorTitle;
    @SerializedName("b2b_payment_method_error_subtitle")
    public String b2bPaymentMethodErrorSubtitle;

    /**
     * Like every other field, backButton stays null until Gson finds back_button in the JSON.
     */
    @SerializedName("back_button")
    public String backButton;
}

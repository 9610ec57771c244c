/*
 * Collects the strings for locating a station, picking one and entering a pump number, all bound
 * by Gson from one JSON object. Each state of the flow has its own title and subtitle keys,
 * including searching, GPS disabled, one or several stations found, and no station found. The
 * fields hold text only, and this class does not choose which pair applies.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsCheckInStationAndPumpSelection {

    @SerializedName("text_latitude")
    public String textLatitude;

    @SerializedName("text_longitude")
    public String textLongitude;

    /**
     * The key is text_accuracy while the field is textGPSAccuracy, so lookups by key must use the
     * annotation string.
     */
    @SerializedName("text_accuracy")
    public String textGPSAccuracy;

    @SerializedName("title_searching")
    public String titleSearching;

    @SerializedName("subtitle_searching")
    public String subtitleSearching;

    @SerializedName("loading_text")
    public String loadingText;

    @SerializedName("title_gps_disabled")
    public String titleGpsDisabled;

    @SerializedName("text_gps_disabled")
    public String textGpsDisabled;

    @SerializedName("button_gps_disabled_cancel")
    public String buttonGpsDisabledCancel;

    @SerializedName("button_gps_disabled_turn_on")
    public String buttonGpsDisabledTurnOn;

    /**
     * "No station found" has popup keys here and a separate non-popup title_no_station_found pair
     * below. Another pair covers finding no payment station, and all of these are distinct keys.
     */
    @SerializedName("title_no_station_found_popup")
    public String titleNoStationFoundPopup;

    @SerializedName("subtitle_no_station_found_popup")
    public String subtitleNoStationFoundPopup;

    @SerializedName("title_no_payment_station_found_popup")
    public String titleNoPaymentStationFoundPopup;

    @SerializedName("subtitle_no_payment_station_found_popup")
    public String subtitleNoPaymentStationFoundPopup;

    @SerializedName("title_multiple_stations_found")
    public String titleMultipleStationsFound;

    @SerializedName("subtitle_multiple_stations_found")
    public String subtitleMultipleStationsFound;

    @SerializedName("title_one_station_found")
    public String titleOneStationFound;

    @SerializedName("subtitle_one_station_found")
    public String subtitleOneStationFound;

    @SerializedName("title_choose_station")
    public String titleChooseStation;

    @SerializedName("subtitle_choose_station")
    public String subtitleChooseStation;

    /**
     * The key scan_qr binds to scanQR; capital letters in field names do not affect the mapping.
     */
    @SerializedName("scan_qr")
    public String scanQR;

    @SerializedName("title_no_station_found")
    public String titleNoStationFound;

    @SerializedName("subtitle_no_station_found")
    public String subtitleNoStationFound;

    @SerializedName("button_report_missing_station")
    public String buttonReportMissingStation;

    @SerializedName("button_try_again")
    public String buttonTryAgain;

    @SerializedName("missing_station_reported")
    public String missingStationReported;

    @SerializedName("missing_station_subject")
    public String missingStationSubject;

    @SerializedName("free_text_user_input")
    public String freeTextUserInput;

    @SerializedName("title_enter_pump_number")
    public String titleEnterPumpNumber;

    @SerializedName("subtitle_enter_pump_number")
    public String subtitleEnterPumpNumber;

    @SerializedName("button_confirm_pump_number")
    public String buttonConfirmPumpNumber;

    /**
     * Location not found and unknown error each have their own keys. The unknown error body key
     * lacks the subtitle_ prefix that the other pairs use.
     */
    @SerializedName("title_location_not_found")
    public String titleLocationNotFound;

    @SerializedName("subtitle_location_not_found")
    public String subtitleLocationNotFound;

    @SerializedName("title_unknown_error")
    public String titleUnknownError;

    @SerializedName("unknown_error")
    public String unknownError;

    @SerializedName("button_back")
    public String buttonBack;

    /**
     * The pump number length keys carry only text; the permitted length is not stored in this
     * class.
     */
    @SerializedName("pump_number_length_exceeded_title")
    public String pumpNumberLengthExceededTitle;

    @SerializedName("pump_number_length_exceeded_subtitle")
    public String pumpNumberLengthExceededSubtitle;

    @SerializedName("pump_number_length_exceeded_dismiss")
    public String pumpNumberLengthExceededDismiss;

}

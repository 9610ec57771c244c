package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the texts for station check-in and pump selection. Some field names differ from their
 * keys, so go by the key.
 */
public class PaymentsCheckInStationAndPumpSelection {

    @JsonName("text_latitude")
    public String textLatitude;

    @JsonName("text_longitude")
    public String textLongitude;

    /**
     * The key is "text_accuracy"; the field name adds GPS.
     */
    @JsonName("text_accuracy")
    public String textGPSAccuracy;

    @JsonName("title_searching")
    public String titleSearching;

    @JsonName("subtitle_searching")
    public String subtitleSearching;

    @JsonName("loading_text")
    public String loadingText;

    @JsonName("title_gps_disabled")
    public String titleGpsDisabled;

    @JsonName("text_gps_disabled")
    public String textGpsDisabled;

    @JsonName("button_gps_disabled_cancel")
    public String buttonGpsDisabledCancel;

    @JsonName("button_gps_disabled_turn_on")
    public String buttonGpsDisabledTurnOn;

    /**
     * The popup texts for no station found and no payment station found are separate from the
     * full-screen no-station texts at line 643.
     */
    @JsonName("title_no_station_found_popup")
    public String titleNoStationFoundPopup;

    @JsonName("subtitle_no_station_found_popup")
    public String subtitleNoStationFoundPopup;

    @JsonName("title_no_payment_station_found_popup")
    public String titleNoPaymentStationFoundPopup;

    @JsonName("subtitle_no_payment_station_found_popup")
    public String subtitleNoPaymentStationFoundPopup;

    /**
     * The texts for one station found, several found, and choosing a station each have a title and
     * a subtitle.
     */
    @JsonName("title_multiple_stations_found")
    public String titleMultipleStationsFound;

    @JsonName("subtitle_multiple_stations_found")
    public String subtitleMultipleStationsFound;

    @JsonName("title_one_station_found")
    public String titleOneStationFound;

    @JsonName("subtitle_one_station_found")
    public String subtitleOneStationFound;

    @JsonName("title_choose_station")
    public String titleChooseStation;

    @JsonName("subtitle_choose_station")
    public String subtitleChooseStation;

    /**
     * The key is "scan_qr"; the field name capitalises QR.
     */
    @JsonName("scan_qr")
    public String scanQR;

    @JsonName("title_no_station_found")
    public String titleNoStationFound;

    @JsonName("subtitle_no_station_found")
    public String subtitleNoStationFound;

    @JsonName("button_report_missing_station")
    public String buttonReportMissingStation;

    @JsonName("button_try_again")
    public String buttonTryAgain;

    /**
     * These are the texts for reporting a missing station. missingStationSubject and
     * freeTextUserInput are read from their own keys.
     */
    @JsonName("missing_station_reported")
    public String missingStationReported;

    @JsonName("missing_station_subject")
    public String missingStationSubject;

    @JsonName("free_text_user_input")
    public String freeTextUserInput;

    @JsonName("title_enter_pump_number")
    public String titleEnterPumpNumber;

    @JsonName("subtitle_enter_pump_number")
    public String subtitleEnterPumpNumber;

    @JsonName("button_confirm_pump_number")
    public String buttonConfirmPumpNumber;

    @JsonName("title_location_not_found")
    public String titleLocationNotFound;

    @JsonName("subtitle_location_not_found")
    public String subtitleLocationNotFound;

    @JsonName("title_unknown_error")
    public String titleUnknownError;

    @JsonName("unknown_error")
    public String unknownError;

    @JsonName("button_back")
    public String buttonBack;

    /**
     * These three texts cover a pump number that exceeds the allowed length. The limit itself is
     * not part of this class.
     */
    @JsonName("pump_number_length_exceeded_title")
    public String pumpNumberLengthExceededTitle;

    @JsonName("pump_number_length_exceeded_subtitle")
    public String pumpNumberLengthExceededSubtitle;

    @JsonName("pump_number_length_exceeded_dismiss")
    public String pumpNumberLengthExceededDismiss;

}

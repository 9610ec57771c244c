/*
 * Gson holder for permission-prompt strings: a title, default text, ok, not-now, retry and
 * settings labels, then one text per permission use, many with a _never_ask_again counterpart.
 * Gson reads each field from its @SerializedName key and leaves it null when absent; several field
 * names differ from their keys, and only the annotation decides what is parsed.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PermissionDetails {

    @SerializedName("title")
    public String title;

    /**
     * default is a reserved Java word, so the field is named defaultText and the key is kept
     * through the annotation.
     */
    @SerializedName("default")
    public String defaultText;

    @SerializedName("ok")
    public String ok;

    @SerializedName("not_now")
    public String notNow;

    @SerializedName("retry")
    public String retry;

    @SerializedName("change_permission_settings")
    public String changePermissionSettings;

    @SerializedName("station_locator_location")
    public String ralveTorLocation;

    @SerializedName("station_locator_current_position_location")
    public String ralveTorCurrentPositionLocation;

    /**
     * fill_up_and_go_camera has no never-ask-again counterpart, unlike fill_up_and_go_location;
     * station_locator_location and tutorial_location have none either.
     */
    @SerializedName("fill_up_and_go_location")
    public String fillUpAndGoLocation;

    @SerializedName("fill_up_and_go_camera")
    public String fillUpAndGoCamera;

    @SerializedName("payments_phone")
    public String paymentsPhone;

    @SerializedName("shake_feedback_storage")
    public String shakeFeedbackStorage;

    /**
     * Each _never_ask_again key is a separate string from its base key; nothing here falls back
     * from one to the other.
     */
    @SerializedName("default_never_ask_again")
    public String defaultTextNeverAskAgain;

    @SerializedName("station_locator_current_position_location_never_ask_again")
    public String ralveTorCurrentPositionLocationNeverAskAgain;

    @SerializedName("payments_phone_never_ask_again")
    public String paymentsPhoneNeverAskAgain;

    @SerializedName("fill_up_and_go_location_never_ask_again")
    public String fillUpAndGoLocationNeverAskAgain;

    @SerializedName("shake_feedback_storage_never_ask_again")
    public String shakeFeedbackStorageNeverAskAgain;

    @SerializedName("tutorial_location")
    public String tutorialLocation;

    @SerializedName("shell_drive_start_drive_location")
    public String soldaNiaStartDriveLocation;

    @SerializedName("shell_drive_profile_camera")
    public String soldaNiaProfileCamera;

    @SerializedName("shell_drive_vehicle_details_camera")
    public String soldaNiaVehicleDetailsCamera;

    @SerializedName("shell_drive_start_drive_location_never_ask_again")
    public String soldaNiaStartDriveLocationNeverAskAgain;

    @SerializedName("shell_drive_profile_camera_never_ask_again")
    public String soldaNiaProfileCameraNeverAskAgain;

    @SerializedName("shell_drive_vehicle_details_camera_never_ask_again")
    public String soldaNiaVehicleDetailsCameraNeverAskAgain;
}

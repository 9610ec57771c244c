package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Permission rationale strings; most requests have a normal text and a "never ask again" variant
 * under a key ending in _never_ask_again.
 */
public class PermissionDetails {

    @JsonName("title")
    public String title;

    /**
     * "default" is a Java keyword, so the field is named defaultText and mapped to the key by the
     * annotation.
     */
    @JsonName("default")
    public String defaultText;

    @JsonName("ok")
    public String ok;

    @JsonName("not_now")
    public String notNow;

    @JsonName("retry")
    public String retry;

    @JsonName("change_permission_settings")
    public String changePermissionSettings;

    @JsonName("station_locator_location")
    public String ralveTorLocation;

    @JsonName("station_locator_current_position_location")
    public String ralveTorCurrentPositionLocation;

    @JsonName("fill_up_and_go_location")
    public String fillUpAndGoLocation;

    @JsonName("fill_up_and_go_camera")
    public String fillUpAndGoCamera;

    @JsonName("payments_phone")
    public String paymentsPhone;

    @JsonName("shake_feedback_storage")
    public String shakeFeedbackStorage;

    /**
     * Text used after the user chose not to be asked again for a permission, when no more specific
     * key applies.
     */
    @JsonName("default_never_ask_again")
    public String defaultTextNeverAskAgain;

    @JsonName("station_locator_current_position_location_never_ask_again")
    public String ralveTorCurrentPositionLocationNeverAskAgain;

    @JsonName("payments_phone_never_ask_again")
    public String paymentsPhoneNeverAskAgain;

    @JsonName("fill_up_and_go_location_never_ask_again")
    public String fillUpAndGoLocationNeverAskAgain;

    @JsonName("shake_feedback_storage_never_ask_again")
    public String shakeFeedbackStorageNeverAskAgain;

    @JsonName("tutorial_location")
    public String tutorialLocation;

    @JsonName("shell_drive_start_drive_location")
    public String soldaNiaStartDriveLocation;

    @JsonName("shell_drive_profile_camera")
    public String soldaNiaProfileCamera;

    @JsonName("shell_drive_vehicle_details_camera")
    public String soldaNiaVehicleDetailsCamera;

    @JsonName("shell_drive_start_drive_location_never_ask_again")
    public String soldaNiaStartDriveLocationNeverAskAgain;

    @JsonName("shell_drive_profile_camera_never_ask_again")
    public String soldaNiaProfileCameraNeverAskAgain;

    @JsonName("shell_drive_vehicle_details_camera_never_ask_again")
    public String soldaNiaVehicleDetailsCameraNeverAskAgain;
}

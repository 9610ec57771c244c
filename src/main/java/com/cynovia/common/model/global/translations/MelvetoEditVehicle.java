/*
 * Edit-vehicle screen text filled by Gson, with one public String field for each JSON key in the
 * annotations.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for MelveTo edit vehicle screen.
 */
public final class MelvetoEditVehicle {

    @SerializedName("title_edit_vehicle")
    public String titleEditVehicle;

    @SerializedName("vehicle_name_hint")
    public String vehicleNameHint;

    @SerializedName("edit_photo_button")
    public String editPhotoButton;

    @SerializedName("save_button")
    public String saveButton;

    @SerializedName("delete_button")
    public String deleteButton;

    /**
     * The delete alert and the two validation messages, name_too_long and
     * invalid_registration_plate, are plain strings; no validation runs in this class.
     */
    @SerializedName("delete_alert")
    public String deleteAlert;

    @SerializedName("name_too_long")
    public String nameTooLong;

    @SerializedName("invalid_registration_plate")
    public String invalidRegistrationPlate;
}

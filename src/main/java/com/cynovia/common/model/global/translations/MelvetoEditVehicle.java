package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for MelveTo edit vehicle screen.
 */
public final class MelvetoEditVehicle {

    /**
     * Strings for editing a vehicle, read by key.
     */
    @JsonName("title_edit_vehicle")
    public String titleEditVehicle;

    @JsonName("vehicle_name_hint")
    public String vehicleNameHint;

    @JsonName("edit_photo_button")
    public String editPhotoButton;

    @JsonName("save_button")
    public String saveButton;

    @JsonName("delete_button")
    public String deleteButton;

    @JsonName("delete_alert")
    public String deleteAlert;

    /**
     * Validation messages for the vehicle name and registration plate.
     */
    @JsonName("name_too_long")
    public String nameTooLong;

    @JsonName("invalid_registration_plate")
    public String invalidRegistrationPlate;
}

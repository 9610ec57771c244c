/*
 * Add-photo screen text read by Gson from the JSON keys in the annotations.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for MelveTo add vehicle photo screen.
 */
public final class MelvetoAddVehiclePhoto {

    @SerializedName("instruction_text")
    public String instructionText;

    /**
     * The field addPhoto reads the title_add_photo key; its name drops the title prefix.
     */
    @SerializedName("title_add_photo")
    public String addPhoto;

    @SerializedName("skip_button")
    public String skipButton;

    @SerializedName("add_image_button")
    public String addImageButton;

    @SerializedName("add_photo_camera")
    public String addPhotoCamera;

    @SerializedName("add_photo_library")
    public String addPhotoLibrary;
}

package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for MelveTo add vehicle photo screen.
 */
public final class MelvetoAddVehiclePhoto {

    @JsonName("instruction_text")
    public String instructionText;

    /**
     * The key is "title_add_photo" while the field drops the "title" prefix; the annotation sets
     * the mapping.
     */
    @JsonName("title_add_photo")
    public String addPhoto;

    @JsonName("skip_button")
    public String skipButton;

    @JsonName("add_image_button")
    public String addImageButton;

    @JsonName("add_photo_camera")
    public String addPhotoCamera;

    @JsonName("add_photo_library")
    public String addPhotoLibrary;
}

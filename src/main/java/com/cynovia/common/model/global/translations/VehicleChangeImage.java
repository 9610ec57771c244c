package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the text for the vehicle image change screen; each field is filled from the JSON key named
 * in its annotation and stays null when that key is absent.
 */
public class VehicleChangeImage {

    @JsonName("screen_title")
    public String screenTitle;
    @JsonName("screen_subtitle")
    public String screenSubtitle;
    @JsonName("camera_roll")
    public String cameraRoll;
    @JsonName("library_tab")
    public String libraryTab;
    @JsonName("web_images_tab")
    public String webImagesTab;
    @JsonName("camera_permission_explanation")
    public String cameraPermissionExplanation;
    @JsonName("camera_permission_explanation_never_ask_again")
    public String cameraPermissionExplanationNeverAskAgain;
    @JsonName("gallery_permission_explanation")
    public String galleryPermissionExplanation;
    @JsonName("gallery_permission_explanation_never_ask_again")
    public String galleryPermissionExplanationNeverAskAgain;
    @JsonName("no_results")
    public String noResults;
}

/*
 * Holds a set of translated text strings that Gson fills from the JSON keys named in each
 * @SerializedName. The fields are public and are read directly, with no accessors. A key missing
 * from the JSON leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class VehicleChangeImage {

    @SerializedName("screen_title")
    public String screenTitle;
    @SerializedName("screen_subtitle")
    public String screenSubtitle;
    @SerializedName("camera_roll")
    public String cameraRoll;
    @SerializedName("library_tab")
    public String libraryTab;
    @SerializedName("web_images_tab")
    public String webImagesTab;
    @SerializedName("camera_permission_explanation")
    public String cameraPermissionExplanation;
    /**
     * The never-ask-again variants are separate strings from the plain permission explanations
     * above them.
     */
    @SerializedName("camera_permission_explanation_never_ask_again")
    public String cameraPermissionExplanationNeverAskAgain;
    @SerializedName("gallery_permission_explanation")
    public String galleryPermissionExplanation;
    @SerializedName("gallery_permission_explanation_never_ask_again")
    public String galleryPermissionExplanationNeverAskAgain;
    @SerializedName("no_results")
    public String noResults;
}

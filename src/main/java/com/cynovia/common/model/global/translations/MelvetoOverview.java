/*
 * Vehicle overview screen text read by Gson into public String fields by the JSON keys named in
 * the annotations.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for MelveTo overview screen.
 */
public final class MelvetoOverview {

    @SerializedName("welcome_text")
    public String welcomeText;

    /**
     * additem_text has no underscore between add and item, unlike add_another_item_text, and the
     * annotation must match the key exactly.
     */
    @SerializedName("additem_text")
    public String additemText;

    @SerializedName("add_another_item_text")
    public String addAnotherItemText;

    @SerializedName("reminder_more_text")
    public String reminderMoreText;

    @SerializedName("title_melveto")
    public String titleMelveto;

    @SerializedName("plate_hint")
    public String plateHint;

    @SerializedName("add_photo_button")
    public String addPhotoButton;

    @SerializedName("dialog_text")
    public String dialogText;

    @SerializedName("dialog_title")
    public String dialogTitle;
}

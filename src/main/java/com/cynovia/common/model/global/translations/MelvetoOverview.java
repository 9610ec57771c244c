package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for MelveTo overview screen.
 */
public final class MelvetoOverview {

    /**
     * Overview screen strings, read by key.
     */
    @JsonName("welcome_text")
    public String welcomeText;

    /**
     * "additem_text" has no underscore between add and item, unlike "add_another_item_text".
     */
    @JsonName("additem_text")
    public String additemText;

    @JsonName("add_another_item_text")
    public String addAnotherItemText;

    @JsonName("reminder_more_text")
    public String reminderMoreText;

    @JsonName("title_melveto")
    public String titleMelveto;

    @JsonName("plate_hint")
    public String plateHint;

    @JsonName("add_photo_button")
    public String addPhotoButton;

    @JsonName("dialog_text")
    public String dialogText;

    @JsonName("dialog_title")
    public String dialogTitle;
}

/*
 * Recommendations screen text read by Gson into a final class, so the class cannot be subclassed.
 * Each field takes its value from the JSON key in its annotation.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for lubematch recommendations screen.
 */
public final class LubematchRecommendations {

    @SerializedName("add_button")
    public String addButton;

    @SerializedName("no_notes_text")
    public String noNotesText;

    @SerializedName("notes_header")
    public String notesHeader;

    /**
     * The annotation value must equal the JSON key exactly as it is spelled there, and the field
     * name copies that spelling.
     */
    @SerializedName("interavals_header")
    public String interavalsHeader;

    @SerializedName("capacity_text")
    public String capacityText;

    @SerializedName("download_text")
    public String downloadText;

    @SerializedName("downloading_text")
    public String downloadingText;

    @SerializedName("downloaded_text")
    public String downloadedText;
}

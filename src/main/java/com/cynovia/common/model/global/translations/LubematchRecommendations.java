package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for lubematch recommendations screen.
 */
public final class LubematchRecommendations {

    /**
     * Field names follow the JSON keys, so their spelling must match the keys exactly.
     */
    @JsonName("add_button")
    public String addButton;

    @JsonName("no_notes_text")
    public String noNotesText;

    @JsonName("notes_header")
    public String notesHeader;

    /**
     * The misspelling "interavals" is in the JSON key itself, so correcting it in the annotation
     * would stop the value from loading.
     */
    @JsonName("interavals_header")
    public String interavalsHeader;

    @JsonName("capacity_text")
    public String capacityText;

    @JsonName("download_text")
    public String downloadText;

    @JsonName("downloading_text")
    public String downloadingText;

    @JsonName("downloaded_text")
    public String downloadedText;
}

package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Club Smart catalogue strings for the web catalogue and for the empty native catalogue.
 */
public final class ClubSmartCatalogue {
    @JsonName("catalogue_header")
    public String catalogueHeader;
    /**
     * Field names drop the "web_" and "native_" key prefixes; the annotation keeps the real key.
     */
    @JsonName("web_catalogue_title")
    public String catalogueTitle;
    @JsonName("web_catalogue_subtitle")
    public String catalogueSubtitle;
    @JsonName("native_catalogue_empty_title")
    public String catalogueEmptyTitle;
    @JsonName("native_catalogue_empty_subtitle")
    public String catalogueEmptySubtitle;
}
